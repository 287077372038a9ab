/*
 * Runner used through @RunWith by the smart-home tests; it changes only the class-loader
 * configuration of each test method and otherwise behaves exactly like RobolectricTestRunner.
 */
package com.lge.smarthome;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * android-all carries a few old org.apache.http classes; the sandbox leaves the package to the
 * test class path, where httpclient 4.5 stands ahead of android-all.
 */
public class SmartHomeTestRunner extends RobolectricTestRunner {

	public SmartHomeTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from the default configuration for the method, so every other instrumentation
		// rule stays, and adds only the package exclusion.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http").build();
	}
}
