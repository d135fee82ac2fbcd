/*
 * Launch screen: it sets a font from the app assets on the title and text views, starts loading an
 * interstitial ad and shows it once it arrives. A tap anywhere on the screen area then picks the
 * next activity. If all four settings files written by imposta exist in internal storage, it opens
 * lavagna. Otherwise it opens imposta and clears the static avvio flag.
 */
package com.obveno.austrocean.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.io.File;

public class Main extends Activity  implements AdListener {

	
	public static RelativeLayout schermatasensibile;
	public static TextView titolo1;
	public static TextView testo1;
	/**
	 * Starts true and is set false only when a tap finds settings missing and opens imposta.
	 */
	public static Boolean avvio = true;
	  private AdView adView;

	 private InterstitialAd interstitial;
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			
			
			
			titolo1 = (TextView) findViewById(R.id.titolo);
			testo1 = (TextView) findViewById(R.id.testo);
			Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "Carla-Italic.ttf");
			
			
			titolo1.setTypeface(tf);
		    testo1.setTypeface(tf);
		   
		    
		  // Create the interstitial.
		
		
		    interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
		    
		   
		    
		    
		    // Create ad request.
		    AdRequest adRequest = new AdRequest();
		    

		    // Begin loading your interstitial.
		    interstitial.loadAd(adRequest);
		    // This listener is what displays the ad: onReceiveAd calls show() as soon as the load
		    // completes.
		    interstitial.setAdListener(this);
			
			
			schermatasensibile = (RelativeLayout) findViewById(R.id.screen1);
			schermatasensibile.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					
					
					// These are four of the files imposta's save button writes (dimensione is not
					// checked here); any one missing sends the user to imposta instead of lavagna.
					if( new File(getFilesDir(), "scrittura").exists() && new File(getFilesDir(), "file").exists() && new File(getFilesDir(), "sense").exists() && new File(getFilesDir(), "voce").exists()) {
					
					Intent di1 = new Intent();
					di1.setClass(Main.this, lavagna.class);
					// FLAG_ACTIVITY_SINGLE_TOP reuses the target when it is already on top instead
					// of stacking a second copy.
					di1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(di1);
					
					
					}
					else {
						Intent di1 = new Intent();
						di1.setClass(Main.this, imposta.class);
						di1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(di1);	
						Main.avvio = false;
						}
					
				}
				
				
				
			});
			
			
	}



      @Override
      public void onReceiveAd(Ad ad) {
         // Compares by reference, so only the interstitial created in onCreate is shown.
         if (ad == interstitial) {
             interstitial.show();
          }
      }

      /**
       * The empty callbacks are needed only to satisfy AdListener.
       */
      @Override
      public void onPresentScreen(Ad ad) {
      }

      @Override
      public void onDismissScreen(Ad ad) {
      }

      @Override
      public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
      }

      @Override
      public void onLeaveApplication(Ad ad) {
      }
}
