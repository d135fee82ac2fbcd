/*
 * Settings screen. onCreate fills each control from a file in internal storage, read with
 * writefile.read, but only when that file exists. The save button writes every setting back with
 * writefile.write, resets lavagna's static flags, finishes and opens lavagna. The back key makes
 * the same trip without saving. The files are dimensione (seek bar progress as text), voce
 * ("1"/"0"), scrittura ("manual"/"digital"), file (a file name) and sense ("1", "2" or "3").
 */
package com.obveno.austrocean.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import java.io.File;

public class imposta extends Activity {

	/**
	 * Static so the save listener can read the views bound in onCreate.
	 */
	public static Button salva_button;
	public static ToggleButton tipo_scrittura;
	public static EditText nome_file;
	public static CheckBox alta;
	public static CheckBox media;
	public static CheckBox bassa;
	public static SeekBar dimensione ;
	public static CheckBox voce;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imposta);

		salva_button = (Button) findViewById(R.id.salva);
		tipo_scrittura = (ToggleButton) findViewById(R.id.toggleButton1);
		nome_file = (EditText) findViewById(R.id.editText1);
		alta = (CheckBox) findViewById(R.id.CheckBox02);
		media = (CheckBox) findViewById(R.id.CheckBox01);
		bassa = (CheckBox) findViewById(R.id.checkBox1);
		 dimensione = (SeekBar) findViewById(R.id.dimesione_scr);
		 voce = (CheckBox) findViewById(R.id.voce_check);
		 
		 
		 
		 if (new File(
					getFilesDir(), "dimensione")
					.exists()) {
				String dim_scr_txt = writefile.read("dimensione", this);
			
				
				
				// The stored text must parse as an int, or parseInt throws. The save handler
				// writes it as decimal text, such as "35".
				dimensione.setProgress(Integer.parseInt(dim_scr_txt));
		
				}
				
		 
		
		 if (new File(
					getFilesDir(), "voce")
					.exists()) {
				String voceattiva = writefile.read("voce", this);
			
				// Any value other than "1" or "0" leaves the checkbox at its layout default.
				if (voceattiva.equals("1")) {
					voce.setChecked(true);
				
				} else if (voceattiva.equals("0")) {
					voce.setChecked(false);
				
				}
				}
				
		if (new File(
				getFilesDir(), "scrittura")
				.exists()) {
			String tiposcrittura = writefile.read("scrittura", this);
		
			// A checked toggle stands for manual writing and an unchecked one for digital.
			if (tiposcrittura.equals("manual")) {
				tipo_scrittura.setChecked(true);
			
			} else if (tiposcrittura.equals("digital")) {
				tipo_scrittura.setChecked(false);
			
			}
			}
			
		
				
			if (new File(
				getFilesDir(), "file")
				.exists()) {
		 String nome = writefile.read("file", this);
		
									nome_file.setText(nome);
			}

		
			if (new File(
				getFilesDir(), "sense")
				.exists()) {
		 String nome = writefile.read("sense", this);
	
		// Maps 1 to bassa, 2 to media and 3 to alta, checking exactly one of the three.
		if (nome.equals("1")) {
			bassa.setChecked(true);
			media.setChecked(false);
			alta.setChecked(false);
		} else if (nome.equals("2")) {
			bassa.setChecked(false);
			media.setChecked(true);
			alta.setChecked(false);
		} else if (nome.equals("3")) {
			bassa.setChecked(false);
			media.setChecked(false);
			alta.setChecked(true);

		}

			 }
		 salva_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				writefile.write("dimensione", String.valueOf(dimensione.getProgress()), imposta.this);
		
				if (voce.isChecked()) {
					writefile.write("voce", "1", imposta.this);
				} else {
					writefile.write("voce", "0", imposta.this);
				}

				if (tipo_scrittura.isChecked()) {
					writefile.write("scrittura", "manual", imposta.this);

				} else {
					writefile.write("scrittura", "digital", imposta.this);
				}

				// An empty name is saved as "image", so the file setting is always written.
				if (!nome_file.getText().toString().equals("")) {
					writefile.write("file", nome_file.getText()
							.toString(), imposta.this);
					
						
							

				} else {
					writefile.write("file", "image",  imposta.this);
				}
				
				// With no box checked, sensitivity defaults to "2".
				if (!alta.isChecked() && !media.isChecked() && !bassa.isChecked()) {
				writefile.write("sense", "2", imposta.this);
				}
				

				// The checks run in the order alta, media, bassa, and each checked box clears the
				// other two. So the first checked box in that order wins: with alta and bassa both
				// checked, "3" is written and bassa is cleared before its own check runs.
				if (alta.isChecked()) {
					media.setChecked(false);
					bassa.setChecked(false);
					writefile.write("sense", "3", imposta.this);
				}

				if (media.isChecked()) {
					alta.setChecked(false);
					bassa.setChecked(false);
					writefile.write("sense", "2", imposta.this);
				}

				if (bassa.isChecked()) {
					media.setChecked(false);
					alta.setChecked(false);
					writefile.write("sense", "1", imposta.this);
				}

				
				
				// Sets the flags before lavagna is started again, so they are in place when
				// lavagna resumes.
				lavagna.impostaz=false;
				lavagna.avvio = true;
				lavagna.avvio1=true;
				finish();
	
				Intent di1 = new Intent();
				di1.setClass(imposta.this, lavagna.class);
				di1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(di1);
				 
	
			}
		});
		 
	
		
	}
	
	

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Leaves without writing anything, so unsaved changes on the screen are dropped.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			
			lavagna.impostaz = false;
			lavagna.avvio = true;
			lavagna.avvio1 = true;
			finish();
			
			
			
			Intent di1 = new Intent();
			di1.setClass(imposta.this, lavagna.class);
			di1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(di1);	
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Resets impostaz and avvio, but not avvio1, and finishes; OnPause below does the same.
	 */
	public void OnDestroy() {

		super.onDestroy();
		lavagna.impostaz=false;
		lavagna.avvio = true;
		finish();

	}
	
	
	public void OnPause() {

		super.onPause();
		lavagna.impostaz=false;
		lavagna.avvio = true;
		finish();

	}
}
