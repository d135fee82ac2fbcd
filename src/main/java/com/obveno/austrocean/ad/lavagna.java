/*
 * Draws an endless scribbled line across an offscreen bitmap, one pixel per timer tick, and now
 * and then writes a random dictionary word into it, shown in the area_stampa ImageView. onCreate
 * loads settings through Caricadati, sizes the bitmap from the screen and moltiplicatore, and
 * starts a fixed-rate Timer whose task posts AnimateandSlideShow to the main thread through a
 * Handler. The pen moves right, runs back left while dropping lower, and the page is saved and
 * cleared once the rows pass the bottom. Words come from line-per-word raw lists picked by locale,
 * are drawn by CarattereGraph and may be spoken through TextToSpeech. Nearly all state sits in
 * static fields, so it outlives any one instance of this activity.
 */
package com.obveno.austrocean.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class lavagna extends Activity implements TextToSpeech.OnInitListener,AdListener {
	/**
	 * avvio gates all drawing in the tick; avvio1 lets the first tick reload settings once, and
	 * since it is static that happens once per process.
	 */
	public static Boolean avvio=true;	public static Boolean avvio1=true;	public static Boolean impostaz=true;
	public static BufferedReader fr;	public static String lineascelta;	public static Integer accapo;	
	public static String NomeFile;	public static float moltiplicatore1=0;	public static float moltiplicatore=200;
	/**
	 * lineax and lineay are the pen position in bitmap pixels; lineay restarts at 20 so letter
	 * images drawn at y - 20 start at the top edge.
	 */
	public static TextToSpeech tts;	public static Integer numerocasuale;	public static Integer lineax =0;	public static Integer lineay =20;	public static Boolean tiposcrittura_bool=true;
	/**
	 * The bitmap is dp_w/1.2 by dp_h/1.2, and every bound check in the tick repeats that same
	 * division.
	 */
	public static Bitmap bitmap;	public static Canvas grafico;	public static Chronometer crono;	public static int delay;	public static int period;	public static float dp_h;	public static float dp_w;
	public static Bitmap mybitmap;public static Paint conf= new Paint();public static Paint conf1= new Paint();public static Boolean B_accapo=false;	public static String linguadefault;public static Handler mHandler;	
	public static ImageView area_stampa;	public static Timer timer;
	private InterstitialAd interstitial;private AdView adView;
	
	/**
	 * Caricadati must run before the timer is scheduled, because delay and period come from it;
	 * moltiplicatore1 records the scale this bitmap was built with.
	 */
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.lavagna);	setKeepScreenOn(lavagna.this,true);
		area_stampa=(ImageView) findViewById(R.id.area);	crono=(Chronometer)findViewById(R.id.chronometer1);	crono.start();crono.setTextColor(Color.YELLOW);
		tts = new TextToSpeech(this,this);	linguadefault =String.valueOf(Locale.getDefault());
		//pubblicità google
		interstitial = new InterstitialAd(lavagna.this, "ca-app-pub-0000000000000000/0000000000");			//pubblicità a tutto schermo intera	
		AdRequest adRequest = new AdRequest();interstitial.loadAd(adRequest);interstitial.setAdListener(this);
		adView = new AdView(this,AdSize.BANNER, "ca-app-pub-0000000000000000/0000000001");		//pubblicità nell'area inferiore
		LinearLayout layout = (LinearLayout)findViewById(R.id.pubblic);layout.addView(adView);adView.loadAd(new AdRequest());
		Caricadati();moltiplicatore1=moltiplicatore;
		DisplayMetrics dm = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;	int height = dm.heightPixels;Resources r = getResources();DisplayMetrics metrics = r.getDisplayMetrics();int Wdp = metrics.densityDpi;
		// Worked example: width 1080 and densityDpi 480 with moltiplicatore 200 give 480/200 = 2.4
		// and dp_w = 1080/2.4 = 450, so the bitmap is (int)(450/1.2) = 375 pixels wide; a larger
		// moltiplicatore makes it larger.
		dp_w=width/(Wdp/moltiplicatore);dp_h=height/(Wdp/moltiplicatore);
		bitmap=Bitmap.createBitmap((int)(dp_w/1.2),(int)(dp_h/1.2),Bitmap.Config.ARGB_8888);grafico = new Canvas(bitmap);conf.setColor(Color.GREEN);conf1.setColor(Color.WHITE);
		grafico.drawARGB(50, 0, 0, 0);	
		//TIMER PER ATTIVAZIONE PROGRAMMA
		mHandler = new Handler();final Runnable mUpdateResults=new Runnable(){public void run() {AnimateandSlideShow();}};
		// The task posts to mHandler instead of drawing itself, because views may only be touched
		// on the main thread; with the sense value 3 the first tick comes after 200 ms and then
		// every 30 ms.
		timer = new Timer();timer.scheduleAtFixedRate(new TimerTask(){public void run(){mHandler.post(mUpdateResults);}},delay,period);
		}
	private void AnimateandSlideShow() {
		if (avvio1){Caricadati();avvio1=false;}
		// A changed moltiplicatore rebuilds the bitmap at the new size and restarts the pen at the
		// top left; the old drawing is dropped without saving.
		if (moltiplicatore1!=moltiplicatore){
			DisplayMetrics dm = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;	int height = dm.heightPixels;Resources r = getResources();DisplayMetrics metrics = r.getDisplayMetrics();int Wdp = metrics.densityDpi;
			dp_w=width/(Wdp/moltiplicatore);dp_h=height/(Wdp/moltiplicatore);
			bitmap=Bitmap.createBitmap((int)(dp_w/1.2),(int)(dp_h/1.2),Bitmap.Config.ARGB_8888);grafico = new Canvas(bitmap);conf.setColor(Color.GREEN);conf1.setColor(Color.WHITE);
			grafico.drawARGB(50, 0, 0, 0);
			moltiplicatore1=moltiplicatore;bitmap.eraseColor(Color.TRANSPARENT);B_accapo=false;lineay =20;lineax =0;
			}
		if (avvio){
		Integer var_num=0;
		// (int) truncates toward zero, so the jitter runs from -9 to 9, with -10 only when random
		// returns exactly 0, and 0 comes up about twice as often as any other value.
		if (B_accapo==false){lineax=lineax+1;var_num=(int) (-10 + (Math.random() * 20));}
		grafico.drawPoint(lineax,lineay+var_num,conf);
		grafico.drawLine(lineax,lineay,lineax+1,lineay+var_num,conf);
		if (lineax>=dp_w/1.2){B_accapo=true;}
		if (B_accapo==true){
			lineax=lineax-1;
			// Worked example: a 375-pixel bitmap gives 375/30 = 12.5, so ndx is 12 and the pen
			// drops one pixel each time lineax hits a multiple of 12, about 32 pixels per full
			// return.
			double myd=dp_w/1.2/30;
			Integer ndx=(int) myd;
			if (lineax%ndx==0){lineay=lineay+1;}
			grafico.drawLine(lineax,lineay,lineax+1,lineay+var_num,conf);
			if (lineax==0){B_accapo=false;}
			}
		// A full page is saved from the bitmap area_stampa shows, the one set at the end of an
		// earlier tick, then the bitmap is cleared and the pen goes back to x 0, y 20.
		if (lineay>=dp_h/1.2){
			//SALVO L'IMMAGINE
			BitmapDrawable abmp=(BitmapDrawable) area_stampa.getDrawable(); Bitmap bmp=abmp.getBitmap();
			Util.saveBitmap(bmp, "GhostGraphic", NomeFile);bitmap.eraseColor(Color.TRANSPARENT);B_accapo=false;lineay=20;lineax=0;
			}
		if (B_accapo==false){
			// numerocasuale runs 1 to 1000 and only 991 to 999 pass, so a word is tried on about 9
			// ticks in 1000, and never during the return.
			numerocasuale=(int) (1 + (Math.random() * 1000));
			if (numerocasuale>990&&numerocasuale<1000){
			//LEGGO DAL DIZIONARIO LA PAROLA
			if (linguadefault.substring(0,2).equals("it")){
				InputStream raw_dict = getResources().openRawResource(R.raw.it2);
			// ISO-8859-1 maps one byte to one character, so accented letters reach CarattereGraph
			// as single characters like à that its table matches.
			try {fr = new BufferedReader(new InputStreamReader(raw_dict,"ISO-8859-1"));} catch (UnsupportedEncodingException e1) {e1.printStackTrace();}	
			// numero_riga runs from 1 to numero_parole inclusive and the loop counts lines from 1;
			// if the list ends first, readLine returns null and no word is drawn this tick.
			Integer numero_parole=60454;Integer numero_riga = (int) (1 + (Math.random() * numero_parole));
			int conta = 0;
			try {
			while ((lineascelta=fr.readLine()) != null) {conta++;if (conta == numero_riga){Log.i("PAROLA",lineascelta);lineax=CarattereGraph(lineascelta,grafico,lineax,lineay,tiposcrittura_bool);break;}	}fr.close();
			} catch (IOException e) {e.printStackTrace();}//lettura linea								
			//FINE LETTERE ITALIANE
			}else if (linguadefault.substring(0,2).equals("es")){	
				InputStream raw_dict = getResources().openRawResource(R.raw.es2);
			try {fr = new BufferedReader(new InputStreamReader(raw_dict,"ISO-8859-1"));} catch (UnsupportedEncodingException e1) {e1.printStackTrace();}	
			Integer numero_parole=81163;Integer numero_riga = (int) (1 + (Math.random() * numero_parole));
			int conta = 0;
			try {
			while ((lineascelta=fr.readLine()) != null) {conta++;if (conta == numero_riga){Log.i("PAROLA",lineascelta);lineax=CarattereGraph(lineascelta,grafico,lineax,lineay,tiposcrittura_bool);break;}	}fr.close();
			} catch (IOException e) {e.printStackTrace();}//lettura linea							
			//FINE LETTERE SPAGNOLE
			}else {
				InputStream raw_dict = getResources().openRawResource(R.raw.en2);
			try {fr = new BufferedReader(new InputStreamReader(raw_dict,"ISO-8859-1"));} catch (UnsupportedEncodingException e1) {e1.printStackTrace();}	
			Integer numero_parole=22780;Integer numero_riga = (int) (1 + (Math.random() * numero_parole));
			int conta = 0;
			try {
			while ((lineascelta=fr.readLine()) != null) {conta++;if (conta == numero_riga){Log.i("PAROLA",lineascelta);lineax=CarattereGraph(lineascelta,grafico,lineax,lineay,tiposcrittura_bool);break;}	}fr.close();
			} catch (IOException e) {e.printStackTrace();}//lettura linea								
			//FINE LETTERE INGLESI
			}

			//FINE PAROLA
			}//fine se numerocasuale


						}//fine se accapo
		area_stampa.setImageBitmap(bitmap);
		}//if avvio
		}//fine timer

	/**
	 * Speech uses the device locale when its language is it, en or es and Locale.US otherwise; on
	 * a failed init the language is never set.
	 */
	public void onInit(int status) {if (status==TextToSpeech.SUCCESS){tts.setLanguage(Locale.getDefault());//Setting speech Language
	String linguadefault1 =String.valueOf(Locale.getDefault());
	linguadefault1=linguadefault1.substring(0,2);if((linguadefault1.equals("it"))||(linguadefault1.equals("en"))||(linguadefault1.equals("es"))){
	tts.setLanguage(Locale.getDefault());}else{tts.setLanguage(Locale.US);}
	}}
	/**
	 * Speaks only when the voce file reads back exactly 1 after trimming; QUEUE_FLUSH drops a word
	 * still being spoken, and 0 or any other value stays silent.
	 */
	private void pronuncia(String Parola){
		java.io.File appo1 = new java.io.File(getFilesDir(), "voce");
		if (appo1.exists()) {
		String voceattiva = writefile.read("voce", this);
		if (voceattiva.equals("1")){		
			if(tts != null){tts.speak(Parola,TextToSpeech.QUEUE_FLUSH,null);}   
		}else{
		if (voceattiva.equals("0")){if(tts != null){
			}}
		}				
	}}//fine pronuncia

    /**
     * Draws parola in 20-pixel cells and returns where the next drawing starts. Example: x = 100
     * and "casa" on a 375-pixel bitmap pass since 100 + 4*20 = 180 < 375; cells start at 100, 120,
     * 140 and 160, the separator lands at 180 and 200 is returned. A word that does not fit is
     * neither spoken nor drawn, but the separator still goes at x and x + 20 is returned.
     */
    public int CarattereGraph(String parola, Canvas Grafico, float x,float y, boolean caratteremanuale) {
    int Caratterri;Caratterri =parola.length();Log.i("Quante lettere ",String.valueOf(Caratterri));
	Bitmap letterasingola=null;
	if (x+(Caratterri*20)<dp_w/1.2){	
	pronuncia(parola);
	for (int i=0; i<Caratterri;i++){x=x+20;String lettera=parola.substring(i, i+1);letterasingola=null;Log.i("Lettera "+String.valueOf(i)+":",lettera);
	if (caratteremanuale==true){
    			if (lettera.equals("a")||lettera.equals("A")||lettera.equals("à")||lettera.equals("ä")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.a);}
				if (lettera.equals("b")||lettera.equals("B")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.b);} 
				if (lettera.equals("c")||lettera.equals("C")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.c);} 
				if (lettera.equals("d")||lettera.equals("D")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.d);}
    			if (lettera.equals("e")||lettera.equals("E")||lettera.equals("é")||lettera.equals("è")||lettera.equals("ë")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.e);}
				if (lettera.equals("f")||lettera.equals("F")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.f);} 
				if (lettera.equals("g")||lettera.equals("G")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.g);}
				if (lettera.equals("h")||lettera.equals("H")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.h);}
				if (lettera.equals("j")||lettera.equals("J")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.j);} 
				if (lettera.equals("k")||lettera.equals("K")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.k);}
    			if (lettera.equals("i")||lettera.equals("I")||lettera.equals("ì")||lettera.equals("ï")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.i);}
				if (lettera.equals("l")||lettera.equals("L")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.l);} 
				if (lettera.equals("m")||lettera.equals("M")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.m);}
				if (lettera.equals("n")||lettera.equals("N")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.n);}
    			if (lettera.equals("o")||lettera.equals("O")||lettera.equals("ò")||lettera.equals("ö")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.o);}
				if (lettera.equals("p")||lettera.equals("P")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.p);} 
				if (lettera.equals("q")||lettera.equals("Q")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.q);}
				if (lettera.equals("r")||lettera.equals("R")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.r);}
				if (lettera.equals("s")||lettera.equals("S")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.s);} 
				if (lettera.equals("t")||lettera.equals("T")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.t);}
    			if (lettera.equals("u")||lettera.equals("U")||lettera.equals("ù")||lettera.equals("Ü")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.u);}
				if (lettera.equals("v")||lettera.equals("V")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.v);} 
				if (lettera.equals("w")||lettera.equals("W")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.w);}
				if (lettera.equals("x")||lettera.equals("X")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.x);}
				if (lettera.equals("y")||lettera.equals("Y")||lettera.equals("ÿ")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.y);} 
				if (lettera.equals("z")||lettera.equals("Z")){letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.z);}
				// A character with no image leaves its cell blank.
				if (letterasingola!=null){Grafico.drawBitmap(letterasingola,x-20,y-20, conf);}
}else{	
// Text hangs below the pen row, baseline 10 pixels down, starting mid-cell, while letter images
// are drawn with their top 20 pixels above it.
conf1.setTextSize(20);Grafico.drawText(lettera, x-10,y+10, conf1);}		
}//fine ciclo for caratteri
}

int num_separatore= (int) (1 + (Math.random() * 6));
Log.i("Separatore",String.valueOf(num_separatore));
switch (num_separatore) {
case 1: letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.sep1);break;
case 2: letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.sep2);break;
case 3: letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.sep3);break;
case 4: letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.sep4);break;
case 5: letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.sep5);break;
case 6: letterasingola = BitmapFactory.decodeResource(this.getResources(),R.drawable.sep6);break;
}
Grafico.drawBitmap(letterasingola,x,y-20, conf);
// The cast applies to x before 20 is added, so the float position is truncated and then moved one
// cell past the separator.
return (int) x+20;
    }//fine carattere


	/**
	 * Ending the process with System.exit stops the cancelled timer for good and makes every
	 * static field start fresh on the next launch.
	 */
	public void onDestroy(){super.onDestroy();setKeepScreenOn(lavagna.this,false);
	if (timer != null) {timer.cancel();finish();System.exit(0);}}//fine distruzione
	
	public void OnResume(){super.onResume();Caricadati();lineax =0;lineay =20;
	}//fine resume
	
	public void OnPause(){
	super.onPause();finish();	}
	public void setKeepScreenOn(Activity activity, boolean keepScreenOn) {if( keepScreenOn ) {activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
	} else {activity.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );}
	}
	@Override public boolean onCreateOptionsMenu(Menu menu) {	getMenuInflater().inflate(R.menu.activity_imposta, menu);
	return true;}	
	/**
	 * Opening settings or saved images sets avvio to false, pausing drawing; help also pauses it,
	 * and the dialog's OK button sets avvio back to true.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_settings:Intent di1=new Intent(); di1.setClass(this,imposta.class);avvio=false;
		di1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(di1);return true;
		case R.id.menu_salvati: Intent di2 = new Intent();di2.setClass(this, immagini.class);di2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(di2);	avvio=false;return true;
		case R.id.menu_help:	avvio=false;AlertDialog alertDialog=new AlertDialog.Builder(lavagna.this).create();
			alertDialog.setTitle(getString(R.string.app_name));alertDialog.setMessage(getString(R.string.messaggio));
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			avvio=true;return;
			}});			alertDialog.show();			
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Each setting is applied only when its private file exists, and a missing file or unknown
	 * value keeps the current field; dimensione must hold an integer for parseInt.
	 */
	public void Caricadati(){
		java.io.File appo4 = new java.io.File(getFilesDir(), "dimensione");
		if (appo4.exists()) {String dimenscreen = writefile.read("dimensione", this); moltiplicatore=Integer.parseInt(dimenscreen);}
		java.io.File appo6 = new java.io.File(getFilesDir(), "scrittura");
		if (appo6.exists()) {String tiposcrittura = writefile.read("scrittura", this);if (tiposcrittura.equals("manual")){tiposcrittura_bool=true;}else{if (tiposcrittura.equals("digital")){tiposcrittura_bool=false;}}}
		java.io.File appo7 = new java.io.File(getFilesDir(), "file");
		if (appo7.exists()) {NomeFile = writefile.read("file", this);}
		java.io.File appo8 = new java.io.File(getFilesDir(), "sense");
		// sense sets the timing in milliseconds: 1 gives delay 800 and period 100, 2 gives 400 and
		// 100, 3 gives 200 and 30, taking effect only when onCreate next schedules the timer.
		if (appo8.exists()) {String nome = writefile.read("sense", this);if (nome.equals("1")){delay=800;period=100;}else if (nome.equals("2")){delay=400;period=100;}
		else if (nome.equals("3")){delay=200;period=30;}}
		}
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {}
	/**
	 * The listener is attached only to the interstitial, so it is shown as soon as it loads.
	 */
	public void onReceiveAd(Ad ad) {if (ad == interstitial) {interstitial.show();}}
	@Override public void onDismissScreen(Ad ad) {}public void onLeaveApplication(Ad ad) {}	public void onPresentScreen(Ad ad) {}

	}
