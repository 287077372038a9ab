package com.lge.android.smartdiagnosis.data;

/**
 * One solution entry of an audible diagnosis. SmartDiagnosis keeps a list of them, which no page
 * fills in this version.
 */
public class AudibleSolutionInfo {
}
