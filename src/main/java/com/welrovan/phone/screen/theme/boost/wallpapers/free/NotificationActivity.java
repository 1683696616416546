/*
 * Quick-settings panel. onCreate binds each icon in the layout to a click handler that either
 * changes a device setting directly (Wi-Fi, hotspot, ringer, Bluetooth, rotation, brightness,
 * torch) or opens a system settings screen (mobile data, GPS, airplane mode, device and launcher
 * settings). The boolean fields record each toggle's last known state, so the next click knows
 * which way to flip. onResume and onRestart re-read the real system state to repaint the icons and
 * reset those flags. Handlers that write Settings.System call checkSystemWritePermission first.
 * The torch handler shares cam, mCameraManager and mCameraId with flashON, flashONMarsh and
 * onDestroy.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.ScreenTransitionPage;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.SettingsActivity;

import java.lang.reflect.Method;
import java.util.UUID;

public class NotificationActivity extends Activity {

	/**
	 * Icon views bound in onCreate. The click handlers and the resume and restart refreshes swap
	 * their drawables between the on and off images.
	 */
	ImageView effects;
    ImageView mobiledata;
    ImageView wifi;
    ImageView hotspot;
    ImageView ringtone;
    ImageView vibrate;
    ImageView gps;
    ImageView autorotate;
    ImageView flash;
    ImageView flight;
    ImageView bluetooth;
    ImageView autobright;
    ImageView staticbright;
    ImageView device_settings;
    ImageView launcher_settings;
    Camera.Parameters params;
	/**
	 * Legacy camera opened by flashON below API 23. It stays open while the torch is lit, and the
	 * torch-off path or onDestroy releases it.
	 */
	Camera cam;
	/**
	 * Last SCREEN_BRIGHTNESS_MODE value read by getBrightMode: 1 is automatic and 0 is manual. It
	 * keeps its previous value, 0 at first, if the read throws.
	 */
	int brightnessmode;
	/**
	 * Set by the torch handler on API 23+ to the first id from getCameraIdList, and reused by the
	 * torch-off branch.
	 */
	private String mCameraId;
	private CameraManager mCameraManager;
	/**
	 * Refreshed in onResume and onRestart; its isConnected result picks the Wi-Fi icon.
	 */
	NetworkInfo wifiConnection;
	ConnectivityManager connectionManager;
	
 	public boolean torchCheck=false;    //flash is off
 	/**
 	 * Tracks the Wi-Fi toggle. hotSpotToggle also forces it to false because it switches client
 	 * Wi-Fi off.
 	 */
 	public boolean WIFICheck=false;
 	/**
 	 * onRestart sets this to true when mobile data reads as enabled. The data handler opens the
 	 * same screen whatever its value.
 	 */
 	public boolean DATACheck=false;
 	public boolean flashCheck = false;  //false=off, true=on
 	/**
 	 * True when brightness mode is automatic. onResume syncs it from brightnessmode, and the
 	 * autobright handler flips it before calling setAutoBrightness.
 	 */
 	public boolean autoBright = false;  
	public boolean rotateCheck = false;
	/**
	 * Hotspot state, as last read through getWifiApState or set by the hotspot handler. The Wi-Fi
	 * handler clears it when it turns Wi-Fi on.
	 */
	public boolean hotspotCheck = false;
	public boolean ringCheck = false;   // false=on, true=off
	/**
	 * Tracks the fixed-brightness toggle wired to the vibrate view. It is true after that handler
	 * set the brightness level to 55.
	 */
	public boolean vibrateCheck = false;
	
	/**
	 * Reports whether this app may write Settings.System. On API 23+ it asks
	 * Settings.System.canWrite. When that is false, it shows a toast, opens the write-settings
	 * screen and returns false, so the calling handler skips its change and the user must tap
	 * again after granting. Below API 23 it returns true without checking.
	 */
	private boolean checkSystemWritePermission(){
    	 boolean permit = false;
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
         {
               permit = Settings.System.canWrite(this);
               if(permit){
               	return permit; 
               	}
               else{
               	Toast.makeText(this, "Please enable to use this feature", Toast.LENGTH_LONG).show();
               	Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
               	// The package: URI opens the write-settings screen directly on this app's own
               	// entry.
               	intent.setData(Uri.parse("package:" + getPackageName()));
               	startActivity(intent);
               	}
            	  
         }
         else{	
        	 permit = true;
         
        	
        } 
		return permit;
    }
	


	/**
	 * Turns the camera2 torch on for mCameraId. The torch handler must set mCameraManager and
	 * mCameraId before calling it. Any exception, such as a camera already in use, is only
	 * printed.
	 */
	@SuppressLint("LongLogTag")
	private void flashONMarsh() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				mCameraManager.setTorchMode(mCameraId, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Called when the activity is first created. */
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The layout must be set before the findViewById calls below, or they return null.
	        setContentView(R.layout.activity_notification);

			// Hides the action bar so the panel fills the window.
			getActionBar().hide();
	        
	        //Initialize all ImageViews
	        effects=(ImageView)findViewById(R.id.effects);
	        mobiledata=(ImageView)findViewById(R.id.cellular);
	        wifi=(ImageView)findViewById(R.id.wifi);
	        hotspot=(ImageView)findViewById(R.id.hotspot);
	        ringtone=(ImageView)findViewById(R.id.ringtone);
	        vibrate=(ImageView)findViewById(R.id.vibrate);
	        gps=(ImageView)findViewById(R.id.gps);
	        autorotate=(ImageView)findViewById(R.id.autorotate);
	        flash=(ImageView)findViewById(R.id.flashlight);
	        flight=(ImageView)findViewById(R.id.flightmode);
	        bluetooth=(ImageView)findViewById(R.id.bluetooth);
	        autobright=(ImageView)findViewById(R.id.autobright);
	        device_settings=(ImageView)findViewById(R.id.device_settings);
	        launcher_settings=(ImageView)findViewById(R.id.launcher_settings);
	        
	        /***Now let's set OnClickListener() to each and every thing defined in the Layout***/
	        
	        /*Effects*/
	        effects.setOnClickListener(new View.OnClickListener() 
	        {
	            public void onClick(View v) {
	            	Intent i=new Intent(getApplicationContext(),ScreenTransitionPage.class);
	            	startActivity(i);
	            }
	        });
	        
	        /*Open Device Settings*/
	        device_settings.setOnClickListener(new View.OnClickListener() 
	        {
	            public void onClick(View v) {
	            	Intent myIntent=new Intent("android.settings.SETTINGS");
	            	startActivityForResult(myIntent,0);
	            }
	        });
	        // Opens this app's own SettingsActivity, with request code 1.
	        launcher_settings.setOnClickListener(new View.OnClickListener() 
	        {
	            public void onClick(View v) {
	            	Intent i=new Intent(getApplicationContext(),SettingsActivity.class);
	            	startActivityForResult(i,1);
	            }
	        });
	        
	        /*Mobile Data OnClickListener()*/
	        mobiledata.setOnClickListener(new View.OnClickListener() 
	        {
	            public void onClick(View v) {
	            	Intent dataroam=new Intent();
	            	// Both branches open the data roaming settings screen as a new task; they
	            	// differ only in the value written to DATACheck.
	            	if(DATACheck){
	            		dataroam.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            		dataroam.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS); 
	            		startActivity(dataroam);
	            		DATACheck=true;
	            	}else{
	            		dataroam.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            		dataroam.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS); 
	            		startActivity(dataroam);
	            		DATACheck=false;
	            	}
	            }
	        });
	        
	        /*WIFI OnClickListener()*/
	        wifi.setOnClickListener(new View.OnClickListener() 
	        {
	             public void onClick(View v) {
	            	 // Turning Wi-Fi on also resets the hotspot icon and flag to off, mirroring
	            	 // hotSpotToggle, which switches Wi-Fi off. Turning Wi-Fi off leaves the
	            	 // hotspot display alone.
	            	 if(WIFICheck==false)
	            	 {
	            		 wifi.setImageResource(R.drawable.wifi1);
	            		 WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	         			 // The icon and flag change whatever setWifiEnabled returns; onResume
	         			 // later repaints from the actual connection.
	         			 wifiManager.setWifiEnabled(true);
	         			 WIFICheck=true;
	         			 hotspot.setImageResource(R.drawable.hotspot0);
	         			 hotspotCheck=false;
	            	 }
	            	 else{
	            		 wifi.setImageResource(R.drawable.wifi0);
	            		 WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	         			 wifiManager.setWifiEnabled(false);
	         			 WIFICheck=false;
	            	 }
	             }
	        });
	        
	        /*HOTSPOT OnClickListener()*/
	        hotspot.setOnClickListener(new View.OnClickListener() 
	        {
	             public void onClick(View v) {
	            	 // When permission is missing, checkSystemWritePermission has already opened
	            	 // the settings screen, so this tap changes nothing.
	            	 if(checkSystemWritePermission()==true){
   				     // The flag is flipped first because hotSpotToggle takes the new desired state
   				     // as its argument. It flips back when the access point call fails.
   				     if(hotspotCheck==false){
   				    	 hotspotCheck=true;
	            		 if(hotSpotToggle(hotspotCheck))
	            			 hotspot.setImageResource(R.drawable.hotspot1);
	            		 else hotspotCheck=false;
   				     }else{
   				    	 hotspotCheck=false;
	            		 if(hotSpotToggle(hotspotCheck))
	            			 hotspot.setImageResource(R.drawable.hotspot0);
	            		 else hotspotCheck=true;
   				     }
            	 }
	             }
	        });
	       
	        
	        ringtone.setOnClickListener(new View.OnClickListener() 
	        {
	             public void onClick(View v) {
	            	 // ringCheck is true for vibrate or silent. A tap from either of those returns
	            	 // to normal, and a tap from normal goes to vibrate, never to silent.
	            	 if(ringCheck==true)
	            	 {
	            		 //Turn to Normal Mode
	            		 AudioManager am=(AudioManager)getBaseContext().getSystemService(getBaseContext().AUDIO_SERVICE);
	            		 am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
	            		 ringtone.setImageResource(R.drawable.ringer1);
	            		 ringCheck=false;
	            	 }
	            	 else
	            	 {
	            		 //Turn to Vibrate Mode
	            		 AudioManager am=(AudioManager)getBaseContext().getSystemService(getBaseContext().AUDIO_SERVICE);
						 am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						 ringCheck=true;
						 ringtone.setImageResource(R.drawable.ringer0);
		            		 
	            	 }
	             }
	        });
	        
	        
	        vibrate.setOnClickListener(new View.OnClickListener() 
	        {
	                public void onClick(View v) {
	                	// Both taps force manual brightness mode, but only the first also writes a
	                	// level. The second tap leaves the brightness where the first one put it.
	                	if(checkSystemWritePermission()==true){
	                	if(vibrateCheck==false){
	            		    // Switching to manual first makes the fixed level below take effect
	            		    // instead of the automatic adjustment.
	            		    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
							// 55 on the 0 to 255 SCREEN_BRIGHTNESS scale, roughly a fifth of full
							// brightness.
							Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 55);		
							vibrate.setImageResource(R.drawable.bright1);
							vibrateCheck=true;
	                	}else{
	                		Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	                		vibrate.setImageResource(R.drawable.bright0);
	                		vibrateCheck=false;
	                	}
	                 }

	                }
	        });
	        
	        /*GPS OnClickListener()*/
	             gps.setOnClickListener(new View.OnClickListener() 
	             {
	                  public void onClick(View v) {

	                	  // Either result of isProviderEnabled opens the location source settings.
	                	  // The GPS icon is repainted by onResume when the user comes back.
	                	  LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
	          		 	if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) 
	          		 	{
	          		 		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	          		 		startActivity(intent);
	          		 	}
	          		 	else{
	          		 		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	          		 		startActivity(intent);
	          		 	}
	                   }
	             });
	             autorotate.setOnClickListener(new View.OnClickListener() {

	                  @Override
	                  public void onClick(View v) {
	                	  // Flips rotateCheck first and passes the new value, which
	                	  // setAutoOrientationEnabled stores as ACCELEROMETER_ROTATION 1 or 0.
	                	  if(checkSystemWritePermission()==true){
	                	  if(rotateCheck==false){
	                		  rotateCheck=true;
	                		  setAutoOrientationEnabled(getApplicationContext(), rotateCheck);
	                		  autorotate.setImageResource(R.drawable.autorotate1);
	                	  }else{
	                		  rotateCheck=false;
	                		  setAutoOrientationEnabled(getApplicationContext(), rotateCheck);
	                		  autorotate.setImageResource(R.drawable.autorotate0);
	                  }

	                 }
	                }
	           });

	                 flash.setOnClickListener(new android.view.View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
	                    	 // API 23+ uses the camera2 torch; older versions hold a legacy Camera
	                    	 // in cam until the off path or onDestroy releases it. flashCheck becomes true even
	                    	 // when turning the torch on failed.
	                    	 if(flashCheck==false){
	                    		 // API 23+ goes through the camera2 manager. Older versions fall
	                    		 // back to flashON and the legacy Camera.
	                    		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	                    			 mCameraManager = (CameraManager) getSystemService(getApplicationContext().CAMERA_SERVICE);
	                    			 try {
	                    				 // Takes the first camera in the list as the torch camera.
	                    				 // An empty list throws here and lands in the catch,
	                    				 // leaving mCameraId unset.
	                    				 mCameraId = mCameraManager.getCameraIdList()[0];
	                    				 flashONMarsh();
	                    			 } catch (Exception e) {
	                    				 e.printStackTrace();
	                    			 }
	                    		 } else { 
	                    			 flashON();
	                    		 }
	                    		 flashCheck=true;
	                    		 flash.setImageResource(R.drawable.torch1);
	                    	 }
	                    	 else{
	                    		 // turning the torch off:
	                    		 try {
	                    			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	                    				 // Reuses the manager and id saved by the on path. If that
	                    				 // path never set them, the call throws and the exception
	                    				 // is only printed, while the icon still returns to off.
	                    				 mCameraManager.setTorchMode(mCameraId, false);
	                    			 } else { 
	                    				 // Stops the preview that keeps the legacy torch lit, then
	                    				 // frees the camera so flashON can open it again next
	                    				 // time.
	                    				 cam.stopPreview();
	                    				 cam.release();
	                    			 }
	                    		 } catch (Exception e) {
	                    			 e.printStackTrace();
	                    		 }
	                    		 flashCheck=false;
	                    		 flash.setImageResource(R.drawable.torch0);
	                    	 }
	                     }

						
	                  
	                 });
	      
	      
	      flight.setOnClickListener(new View.OnClickListener() 
	      {
	          public void onClick(View v) {
		          // Tries the airplane mode settings screen first, then falls back to the wireless
		          // settings screen when no activity handles it. If neither exists, the tap does
		          // nothing.
		          try {
		            	Intent flight=new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
		            	flight.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            	startActivity(flight);
		          }catch (ActivityNotFoundException e) {
		              try {
		            	Intent flight=new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		            	flight.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            	startActivity(flight);
		              } catch (ActivityNotFoundException e1) {
			          }	
		          }
	          }
	      });
	       
		      bluetooth.setOnClickListener(new View.OnClickListener() {
				@Override
				
				public void onClick(View v) {
						    // The icon follows the request, not the outcome: enable and disable
						    // only start the change and may be refused. The next onResume corrects
						    // the icon from isEnabled.
						    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
						    if (mBluetoothAdapter == null) {
						    	  // Device does not support Bluetooth
						    	  return;
						    }
						    if (mBluetoothAdapter.isEnabled()) {
						    	  mBluetoothAdapter.disable();
						    	  bluetooth.setImageResource(R.drawable.bluetooth0);
						    } else {
						    	  mBluetoothAdapter.enable();
						    	  bluetooth.setImageResource(R.drawable.bluetooth1);
					}
					
				}
			});
	                  
	                 
         		 autobright.setOnClickListener(new View.OnClickListener() {
         			                
         			 public void onClick(View v) 
         			 {
         				// Same pattern as autorotate: it checks permission, flips autoBright,
         				// writes the mode through setAutoBrightness, then swaps the icon.
         				if(checkSystemWritePermission()==true){
         				 if(autoBright==false){
         						 autoBright=true;
         						 setAutoBrightness(autoBright);
         						 autobright.setImageResource(R.drawable.brightness1);
         						 }
         				 else{
         						 autoBright=false;
         						 setAutoBrightness(autoBright);
         						 autobright.setImageResource(R.drawable.brightness0);
         					 }
         			 	}
         			 }
         		 });
	 }

	 @Override
	 protected void onPause() {
	        super.onPause();  // Always call the superclass method first
	 }

	 @Override
	 protected void onDestroy() {
	        super.onDestroy();
	        // A legacy torch left on holds the camera; release it so other apps can open it.
	        if (cam != null) {
	        	cam.release();
	        }
	 }
	
	 @Override
	 protected void onRestart() {
	        // Repeats the state refresh done in onResume. Because onResume always follows
	        // onRestart, the icons are painted again right after. Unlike onResume, it also sets
	        // DATACheck when data is on, and it does not update autoBright.
	        super.onRestart();  // Always call the superclass method first
	        //Initialize ConnectivityManager:
	        connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        
	        // TYPE_WIFI network info reports a connection, not the radio. Wi-Fi that is switched
	        // on but not yet joined to a network shows as off.
	        wifiConnection = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        
	        // isMobileDataEnabled returns null when its reflection fails. Boolean.TRUE.equals
	        // treats that null as off instead of throwing on unboxing.
	        if(Boolean.TRUE.equals(isMobileDataEnabled()))
	        {
	        	//Mobile Data is Switched ON
	        	mobiledata.setImageResource(R.drawable.data1);
	        	DATACheck=true;
	        }
	        else
	        {
	        	//Mobile Data is Switched OFF
	        	mobiledata.setImageResource(R.drawable.data0);
	        }
	        
	        if(wifiConnection.isConnected())
	        {
	        	//WI-FI is Switched ON
	        	wifi.setImageResource(R.drawable.wifi1);
	        	WIFICheck=true;
	        }
	        else
	        {
	        	//WI-FI is Switched OFF
	        	wifi.setImageResource(R.drawable.wifi0);
	        	WIFICheck=false;
	        }
	        
	        // A null adapter skips the Bluetooth icon, leaving it as the layout set it.
	        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	        // a null adapter means the device does not support Bluetooth
	        if (mBluetoothAdapter != null) {
		    if (mBluetoothAdapter.isEnabled()) {
		    	  //Bluetooth is on
		    	  bluetooth.setImageResource(R.drawable.bluetooth1);
		    } else {
		    	  //Bluetooth is off
		    	  bluetooth.setImageResource(R.drawable.bluetooth0);
	        }
	    }
	        
		    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		    switch (audioManager.getRingerMode()) {

		    case AudioManager.RINGER_MODE_NORMAL:
		    	ringtone.setImageResource(R.drawable.ringer1);
		    	ringCheck=false;
		        break;
		    case AudioManager.RINGER_MODE_SILENT:
		    	ringtone.setImageResource(R.drawable.ringer0);
		    	ringCheck=true;
		        break;
		    case AudioManager.RINGER_MODE_VIBRATE: //treated as silent mode
		    	ringtone.setImageResource(R.drawable.ringer0);
		    	ringCheck=true;
		        break;  
		    }
		    
		    // The state stays 0 if the hidden getWifiApState is missing or throws. 0 is not
		    // AP_STATE_ENABLED (13), so the hotspot then shows as off.
		    int state = 0;
			try {
				final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				// getDeclaredMethod looks only at the runtime WifiManager class itself, and
				// setAccessible allows calling it even when it is not public.
				final Method method = wifiManager.getClass().getDeclaredMethod("getWifiApState");
				method.setAccessible(true);
				state = (Integer) method.invoke(wifiManager, (Object[]) null);
			} catch (Exception e) {
			}
		    
		    if (state == AP_STATE_ENABLED) {
		      // Wifi AP is enabled
		    	hotspot.setImageResource(R.drawable.hotspot1);
		    	hotspotCheck=true;
			}
		    else {
			  // Wifi AP is disabled
			  hotspot.setImageResource(R.drawable.hotspot0);
			  hotspotCheck=false;
		    }
		    
		    //Rotation
		    int rotationMode = Settings.System.getInt(this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

			if (rotationMode == 1) {
				// Auto-Rotate is ON
				autorotate.setImageResource(R.drawable.autorotate1);
				rotateCheck = true;
			} else {
				
				autorotate.setImageResource(R.drawable.autorotate0);
				rotateCheck = false;		
		    }
		    
		    //GPS
		    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
 		 	// Only the GPS provider is checked, so location on with GPS off shows the off icon.
 		 	if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) 
 		 	{
 		 		gps.setImageResource(R.drawable.gps0);
 		 	}
 		 	else
 		 	{
 		 		gps.setImageResource(R.drawable.gps1);
 		 	}
 		 	
 		 	
 		 	// Read on every restart so changes made in the airplane settings screen show on
 		 	// return.
 		 	boolean airplaneMode = isAirplaneModeOn(this.getApplicationContext());
 		 	
 		 	if(!airplaneMode)
 		 	{
 		 		flight.setImageResource(R.drawable.flightmode0);
 		 	}
 		 	else{
 		 		flight.setImageResource(R.drawable.flightmode1);
 		 	}
 		 	
 		 	// getBrightMode fills brightnessmode. A value other than 0 or 1 leaves the icon as it
 		 	// was.
 		 	getBrightMode();
 		 	if(brightnessmode == 1){
 				autobright.setImageResource(R.drawable.brightness1);
 		 	}
 		 	if(brightnessmode == 0){
 			    autobright.setImageResource(R.drawable.brightness0);
 		 	}
 	}
	 
	/**
	 * Reads AIRPLANE_MODE_ON with a default of 0, so an absent value counts as off and any nonzero
	 * value as on.
	 */
	private static boolean isAirplaneModeOn(Context context) {

        return Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

    }
	
	/**
	 * Legacy torch for versions below API 23. It opens the default camera, sets FLASH_MODE_TORCH
	 * and starts the preview. The camera stays held in cam until the off path or onDestroy releases
	 * it, so opening again while it is held throws and lands in the catch with a toast.
	 */
	public void flashON() {
		try {
			// The flash feature is checked before opening the camera, so a device without a flash
			// never holds it and just gets a toast.
			if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
				cam = Camera.open();
				Camera.Parameters p = cam.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				cam.setParameters(p);
				// startPreview applies the torch flash mode set just above; the off path calls
				// stopPreview before release.
				cam.startPreview();
				Toast.makeText(getApplicationContext(), "Preview", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "Your Device Does not support Flash Light", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Exception flashLightOn()", Toast.LENGTH_SHORT).show();
		}
	}
	 
	/**
	 * Reads SCREEN_BRIGHTNESS_MODE with no default. A missing setting throws
	 * SettingNotFoundException, which is logged and leaves brightnessmode at its previous value.
	 */
	protected  void getBrightMode() {
	 	      try {
	 	    	 brightnessmode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
	 	      } catch (Exception e) {
	 	            Log.d ("tag", e.toString());
	 	           }

	 }
	 
	 /**
	  * Runs each time the panel comes to the front. It repaints every icon from live system state,
	  * so changes made in the settings screens the handlers open appear on return. It also resets
	  * WIFICheck, ringCheck, hotspotCheck, rotateCheck and autoBright to match.
	  */
	 @Override
	 protected void onResume() {
		    super.onResume();  // Always call the superclass method first
		        
		        //Initialize ConnectivityManager:
		        connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		        
		        // Connection info is fetched fresh here rather than reused from onRestart, so a
		        // first resume after onCreate also has it.
		        wifiConnection = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		        
		        if(Boolean.TRUE.equals(isMobileDataEnabled()))
		        {
		        	//Mobile Data is Switched ON
		        	mobiledata.setImageResource(R.drawable.data1);
		        }
		        else
		        {
		        	//Mobile Data is Switched OFF
		        	mobiledata.setImageResource(R.drawable.data0);
		        }
		        
		        if(wifiConnection.isConnected())
		        {
		        	//WI-FI is Switched ON
		        	wifi.setImageResource(R.drawable.wifi1);
		        	WIFICheck=true;
		        }
		        else
		        {
		        	//WI-FI is Switched OFF
		        	wifi.setImageResource(R.drawable.wifi0);
		        	WIFICheck=false;
		        }
		        
		        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		        // a null adapter means the device does not support Bluetooth
		        if (mBluetoothAdapter != null) {
			    if (mBluetoothAdapter.isEnabled()) {
			    	  //Bluetooth is on
			    	 bluetooth.setImageResource(R.drawable.bluetooth1);
			    } else {
			    	  //Bluetooth is off
			    	 bluetooth.setImageResource(R.drawable.bluetooth0);
		        }
		    }
		        
			    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			    // Maps the three ringer modes onto the two-state ringCheck used by the ringtone
			    // handler.
			    switch (audioManager.getRingerMode()) {

			    case AudioManager.RINGER_MODE_NORMAL:
			    	ringtone.setImageResource(R.drawable.ringer1);
			    	ringCheck=false;
			        break;
			    case AudioManager.RINGER_MODE_SILENT:
			    	ringtone.setImageResource(R.drawable.ringer0);
			    	ringCheck=true;
			        break;
			    case AudioManager.RINGER_MODE_VIBRATE: //treated as silent mode
			    	ringtone.setImageResource(R.drawable.ringer0);
			    	ringCheck=true;
			        break;  
			    }
			    
			    int state = 0;
				try {
					final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					final Method method = wifiManager.getClass().getDeclaredMethod("getWifiApState");
					method.setAccessible(true);
					state = (Integer) method.invoke(wifiManager, (Object[]) null);
				} catch (Exception e) {
				}
			    
			    // Same reflection result as in onRestart. Any failure leaves the state at 0, so
			    // the hotspot shows as off.
			    if (state == AP_STATE_ENABLED) {
			      // Wifi AP is enabled
			    	hotspot.setImageResource(R.drawable.hotspot1);
			    	hotspotCheck=true;
				}
			    else {
				  // Wifi AP is disabled
			    	hotspot.setImageResource(R.drawable.hotspot0);
			    	hotspotCheck=false;
			    }
			    
			    int rotationMode = Settings.System.getInt(this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

				// Keeps rotateCheck in step with the system, so the next autorotate tap writes the
				// opposite of the current setting.
				if (rotationMode == 1) {
					// Auto-Rotate is ON
					autorotate.setImageResource(R.drawable.autorotate1);
					rotateCheck = true;
				} else {
					
					autorotate.setImageResource(R.drawable.autorotate0);
					rotateCheck = false;
					
			    }
			    
			    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
	 		 	if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) 
	 		 	{
	 		 		gps.setImageResource(R.drawable.gps0);
	 		 	}
	 		 	else
	 		 	{
	 		 		gps.setImageResource(R.drawable.gps1);
	 		 	}
	 		 	
	 		 	
	 		 	boolean airplaneMode = isAirplaneModeOn(this.getApplicationContext());
	 		 	
	 		 	if(!airplaneMode)
	 		 	{
	 		 		flight.setImageResource(R.drawable.flightmode0);
	 		 	}
	 		 	else{
	 		 		flight.setImageResource(R.drawable.flightmode1);
	 		 	}
	 		 	
	 		 	getBrightMode();
	 		 	// Keeps autoBright in step with the system mode, so the next autobright tap flips
	 		 	// it the right way. A failed read leaves both the icon and the flag unchanged.
	 		 	if(brightnessmode == 1){
	 				autobright.setImageResource(R.drawable.brightness1);
	 				autoBright = true;
	 		 	}
	 		 	if(brightnessmode == 0){
	 		 		autobright.setImageResource(R.drawable.brightness0);
	 		 	   autoBright = false;
	 		 	}
	    }
	 
	 /**
	  * Calls the hidden ConnectivityManager method getMobileDataEnabled through reflection. It
	  * returns null rather than false when the method is absent or the call throws, so callers
	  * compare against Boolean.TRUE instead of unboxing.
	  */
	 public Boolean isMobileDataEnabled(){
		    Object connectivityService = getSystemService(CONNECTIVITY_SERVICE); 
		    ConnectivityManager cm = (ConnectivityManager) connectivityService;
		    Class<?> c;
			try {
				// Resolving the class by name gives the same runtime class as cm.getClass(), so
				// subclass-only declared methods are searched.
				c = Class.forName(cm.getClass().getName());
				Method m = c.getDeclaredMethod("getMobileDataEnabled");
				m.setAccessible(true);
			    return (Boolean)m.invoke(cm);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		   
		}
	 
	 /**
	  * Writes only SCREEN_BRIGHTNESS_MODE, automatic for true and manual for false; the stored
	  * brightness level is left untouched. The autobright handler checks write-settings permission
	  * before calling this.
	  */
	 void setAutoBrightness(boolean autoBright){
			ContentResolver contentResolver = getContentResolver();
			if (autoBright) {
				Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			}
			else {
				Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			}
	}
	 
	//Toggles the Wi-Fi hotspot through reflection, switching Wi-Fi off first; false when that fails:
		public boolean hotSpotToggle(boolean hotspotCheck) {
			// Client Wi-Fi is switched off before the access point changes, in both directions,
			// and the Wi-Fi icon and flag are set to off to match.
			WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			wifiManager.setWifiEnabled(false);
			wifi.setImageResource(R.drawable.wifi0);
			WIFICheck=false;
			
			//CUSTOM DEFINED WIFI CONFIGURATION FOR HOTSPOT, protected by WPA2 with a random key:
			WifiConfiguration wifiConfiguration = new WifiConfiguration();
			// Fixed network name used for every hotspot this method starts.
			wifiConfiguration.SSID = "MyDummySSID";   //DUMMY SSID
			wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			// A random UUID with dashes removed, cut to 16 hex characters. This gives a new
			// 16-character WPA2 key on each call, including calls that turn the hotspot off.
			wifiConfiguration.preSharedKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

			try {
					// setWifiApEnabled is hidden and reached through reflection. A failure is
					// printed and returned, so the caller leaves its icon as it was.
					Method setWifiApEnabled = wifiManager.getClass().getDeclaredMethod("setWifiApEnabled",
					WifiConfiguration.class, boolean.class);
					// hotspotCheck is the desired state here: true starts the access point with
					// this configuration, false stops it. Returning true means only that invoke
					// did not throw, not that the state actually changed.
					setWifiApEnabled.invoke(wifiManager, wifiConfiguration, hotspotCheck);
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
		}
		
		/**
		 * @param context 上下文
		 * @param enabled 是否开启
		 */
		public static void setAutoOrientationEnabled(final Context context, boolean enabled) {
			// Stores ACCELEROMETER_ROTATION as 1 for enabled and 0 for disabled. It needs
			// write-settings permission, which the autorotate handler checks first.
			ContentResolver cr = context.getContentResolver();
			Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, (enabled ? 1 : 0));
		}
		
		public static int AP_STATE_DISABLED = 11;
		/**
		 * The getWifiApState result that marks the hotspot as on in onResume and onRestart.
		 */
		public static int AP_STATE_ENABLED = 13;
		
		
}
