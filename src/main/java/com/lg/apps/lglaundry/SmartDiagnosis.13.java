package com.lg.apps.lglaundry;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundry.dm.DmService;
import com.lg.apps.lglaundry.dm.Md5Encrypt;
import com.lg.apps.lglaundrydiagnosis.global.CRegion;
import com.lg.apps.lglaundrydiagnosis.global.DebugLog;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import java.util.ArrayList;
import java.util.List;

public class SmartDiagnosis extends JsonService implements
		GestureDetector.OnGestureListener
{
    int mDownX, mDownY, mUpX, mUpY;

    DmService mService;
    List<DmEntity> mEntityList;
    DmEntity mEntity;

    String mReturnCd;

    EditText mEditID;
    EditText mEditPassword;

    String mLoginID;
    String mLoginPasswd;
    String str;
    String mModelType;

    Handler mHandler;

    boolean mTickThreadRun;
    int mNotHaveDeviceStatus;
    String mDiagnosisResult;
    int mTickSec;
    int[] contentsNumbers;
    int[] parameters;

    private List<String> mListNames = new ArrayList<String>();

    private static class diagResultStrs
    {
        String txtCause;
        String txtSolution;
        String txtDetailSymptom;
    }

    private class MyAdapter extends BaseAdapter
    {
        private LayoutInflater mInflater;
        private int _layout;

        public MyAdapter( Context context, int layout )
        {
            mInflater = LayoutInflater.from( context );
            _layout = layout;
        }

        public int getCount( )
        {
            return mListNames.size( );
        }

        public String getItem( int position )
        {
            return mListNames.get( position );
        }

        public long getItemId( int position )
        {
            return position;
        }

        public View getView( int pos, View convertView, ViewGroup parent )
        {
            if (convertView == null)
	            convertView = mInflater.inflate( _layout, parent, false );
            View v = convertView;

            TextView mText = (TextView) convertView.findViewById( R.id.Message );

            TextView mNumb = (TextView) convertView.findViewById( R.id.message_number );
            mNumb.setText( Integer.toString( pos + 1 ) + "." );

            mText.setText( getItem( pos ) );

            return v;
        }
    }

    // Log In Thread //
    class LoginThread extends Thread
    {
        public void run( )
        {
            mLoginID = mEditID.getText( ).toString( );
            mLoginPasswd = mEditPassword.getText( ).toString( );
            str = Md5Encrypt.base64Encoding( mLoginPasswd.getBytes( ) );

            try
            {
                // SERVER URL
                mService.setLocalURL( CRegion.getServerURL( ) );

                mEntityList = mService.dmLogIn3( mLoginID, str, "Y" );

                mEntity = mEntityList.get(0);
                mReturnCd = mEntity.getReturnCd();

            }
            catch ( Exception e )
            {
                System.err.println( e );
                Log.e("Tamsin", "Login Network Error");
                Log.e("Tamsin", e.toString());

                Message msg = new Message( );
                msg.what = 11;
                mHandler.sendMessage(msg);

                return;
            }

            Log.e("SmartDiagnosis", "Return Code  : " +  mReturnCd);

            boolean fHaveWasher = true;
            int size, i;

            if(mReturnCd.equals("0000"))
            {
            	size = mEntityList.size();

            	for(i=0; i<size; i++)
            	{
            		String strDeviceType = mEntityList.get(i).getDeviceType();
            		if( strDeviceType.equals("201") || strDeviceType.equals("202") )
            		{
            			fHaveWasher = true;
            			break;
            			// have a washer or dryer
            		}
            		fHaveWasher = false;
            		// can't find a washer or a dryer
            	}
            }
            if(fHaveWasher == false)
			{
				Log.d( "DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}

            // map the server return code to a handler message
            if( "0002".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 12;
                mHandler.sendMessage(msg);
            }
            else if( "0004".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 13;
                mHandler.sendMessage(msg);
            }
            else if( "0201".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 14;
                mHandler.sendMessage(msg);
            }
            else if( "0202".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 15;
                mHandler.sendMessage(msg);
            }
            else if( "0101".equals( mReturnCd ) )
            {
                if( "201".equals( mModelType ) )
                    mNotHaveDeviceStatus = 1;

                Message msg = new Message( );
                msg.what = 16;
                mHandler.sendMessage(msg);

            }
            else if( "0106".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 17;
                mHandler.sendMessage(msg);
            }
            else if( "0000".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 18;
                mHandler.sendMessage(msg);
            }
            else if( "0208".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 34;
                mHandler.sendMessage(msg);
            }
            else
            {
                Message msg = new Message( );
                msg.what = 35;
                mHandler.sendMessage(msg);
            }

            super.run( );
        }
    }

    // Log In Thread (re-login) //
    class SecondLoginThread extends Thread
    {
        public void run( )
        {
            mLoginID = mEditID.getText( ).toString( );
            mLoginPasswd = mEditPassword.getText( ).toString( );
            str = Md5Encrypt.base64Encoding( mLoginPasswd.getBytes( ) );

            try
            {
                mService.setLocalURL( CRegion.getServerURL( ) );
                mEntityList = mService.dmLogIn3( mLoginID, str, "Y" );
                mEntity = mEntityList.get(0);
                mReturnCd = mEntity.getReturnCd();

            }
            catch ( Exception e )
            {
                Log.e("Tamsin", "Login Network Error");

	            Message msg = new Message( );
                msg.what = 11;
                mHandler.sendMessage(msg);

                return;
            }

            Log.e("SmartDiagnosis", "Return Code  : " +  mReturnCd);

            boolean fHaveWasher = true;
            int size, i;

            if(mReturnCd.equals("0000"))
            {
            	size = mEntityList.size();

            	for(i=0; i<size; i++)
            	{
            		String strDeviceType = mEntityList.get(i).getDeviceType();
            		if( strDeviceType.equals("201") || strDeviceType.equals("202") )
            		{
            			fHaveWasher = true;
            			break;
            			// have a washer or dryer
            		}
            		fHaveWasher = false;
            		// can't find a washer or a dryer
            	}
            }
            if(fHaveWasher == false)
			{
				Log.d( "DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}

            // map the server return code to a handler message
            if( "0002".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 12;
                mHandler.sendMessage(msg);
            }
            else if( "0004".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 13;
                mHandler.sendMessage(msg);
            }
            else if( "0201".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 14;
                mHandler.sendMessage(msg);
            }
            else if( "0202".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 15;
                mHandler.sendMessage(msg);
            }
            else if( "0101".equals( mReturnCd ) )
            {
                if( "201".equals( mModelType ) )
	                mNotHaveDeviceStatus = 1;

	            Message msg = new Message( );
                msg.what = 16;
                mHandler.sendMessage(msg);

            }
            else if( "0106".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 17;
                mHandler.sendMessage(msg);
            }
            else if( "0000".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 18;
                mHandler.sendMessage(msg);
            }
            else if( "0208".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = 34;
                mHandler.sendMessage(msg);
            }
            else
            {
                Message msg = new Message( );
                msg.what = 35;
                mHandler.sendMessage(msg);
            }

            super.run( );
        }
    }

    // Log Out Thread //
    class LogoutThreadDM extends Thread
    {
        public void run( )
        {
            if( mService != null )
            {
                try
                {
                    Log.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
                }
                catch ( Exception e )
                {
                    e.printStackTrace( );
                }
            }
        }
    }

    // ///////////////////////
    // Countdown tick thread
    class TickThread extends Thread
    {
        public void run( )
        {
            Log.e("TickThread Start", "TickThread Start");

            while( mTickThreadRun )
            {
                try
                {
                    Thread.sleep( 1010 );

                    if (mTickSec > 0)
                    {
                        mHandler.sendEmptyMessage(6);
                    }

                    if( mTickSec == -3 )
                    {
                        Message msg = new Message( );
                        msg.what = 3;
                        mTickThreadRun = false;
                        mHandler.sendMessage(msg);
                        break;
                    }	else {
                        Log.e( "TickThread Start", Integer.toString( mTickSec ) );
                        mTickSec--;
                    }
                }
                catch( Exception e )
                {
                    Log.i( "Exception", "tickThread Exception >>>" + e.toString( ) );
                }
            }
        }
    }

    // Reports that Wi-Fi diagnosis is not possible
    class StartTRIThread extends Thread
    {
        public void run( )
        {
            try
            {
                DebugLog.logD( "SmartDiagnosis", "Wi-Fi Diagnosis is impossible" );

                mHandler.sendEmptyMessage( 27 );
            }
            catch( Exception e )
            {
                e.printStackTrace( );
            }
        }
    }

    class TouchListenerClass implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
	    			
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{		 
				mDownX = (int)event.getRawX();
				mDownY = (int)event.getRawY();
				Log.e("TouchEvent", "down");
			}
	 
			if(event.getAction() == MotionEvent.ACTION_UP) 
			{
				mUpX = (int)event.getRawX();
				mUpY = (int)event.getRawY();
	 
				RecordSwitchView(mUpX -mDownX);				
				
				Log.e("TouchEvent", "up");
			}
			
			if(event.getAction() == MotionEvent.ACTION_MOVE)
			{
				mUpX = (int)event.getRawX();
				mUpY = (int)event.getRawY();
				
				Log.e("TouchEvent", "ACTION_MOVE");
			}
			
        	return false;
        }
    }

    class WifiDiagnosisThread extends Thread
    {
        public void run( )
        {
	        Log.e("WifiDiagnosisThread", "Start");

            try
            {
              mDiagnosisResult = null;

              // clear Data
              for(int i=0; i<10; i++)
              {
                contentsNumbers[i] = 0;
                parameters[i] = 0;
              }

              soketConnect();
              threadStart();
              startDiagnosisRT();

            }
            catch( Exception e )
            {
                Log.e("Exception : WifiDiagnosisThread", e.toString());

                Message msg = new Message( );
                msg.what = 23;
                mHandler.sendMessage(msg);
            }
        }
    }
}
