/*
 * Shows a privacy policy page in a WebView with JavaScript on, choosing the page by the country
 * value held in CountryData. The nested WebViewClient keeps links inside the same WebView and
 * drives a modal progress dialog. creatProgress opens the dialog when a page starts, and
 * closeProgress closes it when loading finishes or fails, and again on destroy. Both helpers share
 * mProgressDialog, which is non-null only while a dialog is open.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class PrivatePolicy extends Activity{
	int                 mCIC_Country;
	CountryData         mCountry;
	private Button 		mbtnTitleMissed						= null;
	private Button 		mbtnTitleHome						= null;
	private WebView		mBodywebview						= null;
	private ProgressDialog mProgressDialog 					= null;
	public class InfoWebViewclient extends WebViewClient{
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
         // Loading the URL here and returning true keeps navigation inside this WebView instead of
         // handing it to another app.
         view.loadUrl(url);
         return true;
        }

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// A second page start while the dialog is still open, such as a redirect, reuses that
			// dialog, because creatProgress only builds one when the field is null.
			creatProgress("loading...");
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			closeProgress();
		}

		@Override
		public void onReceivedError(WebView view, int  errorCode,
                String  description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			closeProgress();
		}
		
       }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.diag_send_policy_activity);
     
     mCountry = CountryData.getInstance();
     mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome);
     mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getBaseContext(), SmartDiagnosis.class);   
			// CLEAR_TOP removes activities stacked above an existing SmartDiagnosis, so Home
			// returns to it; finish() then drops this screen as well.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
			startActivity(intent); 
			finish();
    	
		}
	});
     mbtnTitleMissed = (Button)findViewById(R.id.btnTitleMissed);
     mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// no action
		}
	});
     
     mBodywebview = (WebView)findViewById(R.id.bodywebview);
     mBodywebview.getSettings().setJavaScriptEnabled(true);
     mBodywebview.setWebViewClient(new InfoWebViewclient());
     
     mCIC_Country = mCountry.getCountry();
     // Any value other than 74 or 8, including an unset default, falls through to the global page.
     if(mCIC_Country == 74)
     {
    	 mBodywebview.loadUrl("https://m.appmaker.example/us/privacy");
     }
     else if(mCIC_Country == 8)
     {
    	 mBodywebview.loadUrl("https://m.appmaker.example/ca_en/privacy");
     }
     else
     {
    	 mBodywebview.loadUrl("https://www.appmaker.example/global/privacy");
     }
    } // end of oncreate

	@Override
	protected void onDestroy() {
		// A page still loading leaves its progress dialog open.
		closeProgress();
		super.onDestroy();
	}
    
    void creatProgress(String msg) {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
		}
		mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Consuming Back, together with ignoring outside touches, means the user cannot
				// cancel the dialog; only a finished or failed load closes it.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setMessage(msg);
		mProgressDialog.show();
	}

	void closeProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			// Clearing the field lets the next page start build a fresh dialog, and makes a
			// repeated call, as from onPageFinished then onDestroy, do nothing.
			mProgressDialog = null;
		}
	}
}
