/*
 * A calculator screen that turns a core length and width in millimetres into a chain of derived
 * figures shown in text views. Picking a spinner preset fills the label views and the length and
 * width fields, then runs _okbutton at once; the ok button runs the same calculation on typed
 * values after checking them. _okbutton fills wat, ca and tp, writes ten fixed multiples of tp and
 * reveals the find button, which multiplies tp by the typed mv into mr. Both button12 and the back
 * key leave for SelectActivity and close this screen.
 */
package com.my.Pradeep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Results live only in the views' text: each stage, and the find handler, reads earlier results
 * back from the views, so view text is the state shared between handlers.
 */
public class StaptransformerActivity extends Activity {
	
	
	/**
	 * Core area in square millimetres, recomputed on every _okbutton run.
	 */
	private double area = 0;
	/**
	 * The same area in square centimetres.
	 */
	private double areaCm = 0;
	/**
	 * Square root of the rounded wat text, the input to the ca stage.
	 */
	private double ca1 = 0;
	
	private InterstitialAd ad;
	/**
	 * Spinner labels; a label's index is the position number the spinner listener branches on.
	 */
	private ArrayList<String> data = new ArrayList<>();
	
	private LinearLayout linear1;
	private LinearLayout linear24;
	private LinearLayout linear25;
	private LinearLayout linear2;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear26;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private LinearLayout linear32;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private Button button12;
	private TextView textview21;
	private TextView textview49;
	private Spinner spinner1;
	private TextView textview52;
	private TextView swg;
	private TextView textview55;
	private TextView core;
	private TextView textview22;
	private TextView textview24;
	private EditText l;
	private TextView textview26;
	private EditText w;
	private TextView textview14;
	private TextView wat;
	private Button ok;
	private TextView textview1;
	private TextView ca;
	private TextView textview27;
	private TextView tp;
	private TextView textview46;
	private EditText mv;
	private Button find;
	private TextView mr;
	private TextView textview48;
	private TextView textview8;
	private LinearLayout linear29;
	private LinearLayout linear33;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private LinearLayout linear16;
	private TextView textview3;
	private TextView fir;
	private TextView sec;
	private TextView second;
	private TextView thi;
	private TextView third;
	private TextView fou;
	private TextView four;
	private TextView fiv;
	private TextView five;
	private LinearLayout linear43;
	private LinearLayout linear44;
	private LinearLayout linear45;
	private LinearLayout linear46;
	private LinearLayout linear47;
	private TextView textview42;
	private TextView textview36;
	private TextView tw;
	private TextView textview40;
	private TextView ei;
	private TextView textview38;
	private TextView tf;
	private TextView textview54;
	private TextView kswg;
	private TextView textview29;
	private TextView textview31;
	private TextView mp;
	private TextView textview33;
	private TextView ms;
	private TextView textview35;
	
	/**
	 * One Intent reused by both navigation paths; setClass overwrites its target each time.
	 */
	private Intent i = new Intent();
	private AdListener _ad_ad_listener;
	
	/**
	 * setContentView must come before initialize, since findViewById needs the inflated layout,
	 * and initialize must come before initializeLogic, which uses spinner1 and find.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.staptransformer);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		button12 = (Button) findViewById(R.id.button12);
		textview21 = (TextView) findViewById(R.id.textview21);
		textview49 = (TextView) findViewById(R.id.textview49);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		textview52 = (TextView) findViewById(R.id.textview52);
		swg = (TextView) findViewById(R.id.swg);
		textview55 = (TextView) findViewById(R.id.textview55);
		core = (TextView) findViewById(R.id.core);
		textview22 = (TextView) findViewById(R.id.textview22);
		textview24 = (TextView) findViewById(R.id.textview24);
		l = (EditText) findViewById(R.id.l);
		textview26 = (TextView) findViewById(R.id.textview26);
		w = (EditText) findViewById(R.id.w);
		textview14 = (TextView) findViewById(R.id.textview14);
		wat = (TextView) findViewById(R.id.wat);
		ok = (Button) findViewById(R.id.ok);
		textview1 = (TextView) findViewById(R.id.textview1);
		ca = (TextView) findViewById(R.id.ca);
		textview27 = (TextView) findViewById(R.id.textview27);
		tp = (TextView) findViewById(R.id.tp);
		textview46 = (TextView) findViewById(R.id.textview46);
		mv = (EditText) findViewById(R.id.mv);
		find = (Button) findViewById(R.id.find);
		mr = (TextView) findViewById(R.id.mr);
		textview48 = (TextView) findViewById(R.id.textview48);
		textview8 = (TextView) findViewById(R.id.textview8);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		linear12 = (LinearLayout) findViewById(R.id.linear12);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		textview3 = (TextView) findViewById(R.id.textview3);
		fir = (TextView) findViewById(R.id.fir);
		sec = (TextView) findViewById(R.id.sec);
		second = (TextView) findViewById(R.id.second);
		thi = (TextView) findViewById(R.id.thi);
		third = (TextView) findViewById(R.id.third);
		fou = (TextView) findViewById(R.id.fou);
		four = (TextView) findViewById(R.id.four);
		fiv = (TextView) findViewById(R.id.fiv);
		five = (TextView) findViewById(R.id.five);
		linear43 = (LinearLayout) findViewById(R.id.linear43);
		linear44 = (LinearLayout) findViewById(R.id.linear44);
		linear45 = (LinearLayout) findViewById(R.id.linear45);
		linear46 = (LinearLayout) findViewById(R.id.linear46);
		linear47 = (LinearLayout) findViewById(R.id.linear47);
		textview42 = (TextView) findViewById(R.id.textview42);
		textview36 = (TextView) findViewById(R.id.textview36);
		tw = (TextView) findViewById(R.id.tw);
		textview40 = (TextView) findViewById(R.id.textview40);
		ei = (TextView) findViewById(R.id.ei);
		textview38 = (TextView) findViewById(R.id.textview38);
		tf = (TextView) findViewById(R.id.tf);
		textview54 = (TextView) findViewById(R.id.textview54);
		kswg = (TextView) findViewById(R.id.kswg);
		textview29 = (TextView) findViewById(R.id.textview29);
		textview31 = (TextView) findViewById(R.id.textview31);
		mp = (TextView) findViewById(R.id.mp);
		textview33 = (TextView) findViewById(R.id.textview33);
		ms = (TextView) findViewById(R.id.ms);
		textview35 = (TextView) findViewById(R.id.textview35);
		
		linear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		button12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), SelectActivity.class);
				startActivity(i);
				finish();
			}
		});
		
		// Presets write l and w directly and call _okbutton, so they skip the ok button's checks;
		// every preset value is a positive whole number.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Position 0 is the "Select" placeholder and matches no branch, so choosing it
				// leaves every field as it was. Positions 1 to 8 line up with the eight labels
				// added after it in initializeLogic.
				if (_position == 1) {
					swg.setText("25");
					core.setText("33 or 3 X 2 Inch");
					kswg.setText("29");
					l.setText("28");
					w.setText("51");
					_okbutton();
				}
				if (_position == 2) {
					swg.setText("22");
					core.setText("3 or 4 X 2 Inch");
					kswg.setText("27");
					l.setText("32");
					w.setText("51");
					_okbutton();
				}
				if (_position == 3) {
					swg.setText("18");
					core.setText("4 X 3 Inch");
					kswg.setText("25");
					l.setText("38");
					w.setText("76");
					_okbutton();
				}
				if (_position == 4) {
					swg.setText("16");
					core.setText("7 X 2 Inch");
					kswg.setText("25");
					l.setText("52");
					w.setText("50");
					_okbutton();
				}
				if (_position == 5) {
					swg.setText("14");
					core.setText("7 X 3 Inch");
					kswg.setText("25");
					l.setText("52");
					w.setText("76");
					_okbutton();
				}
				if (_position == 6) {
					swg.setText("12");
					core.setText("8 X 3 Inch");
					kswg.setText("24");
					l.setText("51");
					w.setText("76");
					_okbutton();
				}
				if (_position == 7) {
					// swg and kswg hold free text such as "11 or 13 double"; nothing parses them,
					// so non-numeric values are fine here.
					swg.setText("11 or 13 double");
					core.setText("8 X 5 Inch");
					kswg.setText("24");
					l.setText("51");
					w.setText("127");
					_okbutton();
				}
				if (_position == 8) {
					swg.setText("12 double");
					core.setText("8B X 3 Inch");
					kswg.setText("24");
					l.setText("76");
					w.setText("76");
					_okbutton();
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		// Runs the calculation on typed values; the checks apply only here, not to presets.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Both fields must be non-empty and above zero before calculating. Length is checked
				// first, so its message wins when both are empty.
				if (l.getText().toString().length() > 0 && Double.parseDouble(l.getText().toString()) > 0) {
					if (w.getText().toString().length() > 0 && Double.parseDouble(w.getText().toString()) > 0) {
						_okbutton();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Invalid Data \"Enter Core Width in MM\"");
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Invalid Data \"Enter Core Length in MM\"");
				}
			}
		});
		
		ca.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// find is hidden until _okbutton has run, so by the time it can be clicked tp holds a
		// number parsed from a two-decimal format.
		find.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (mv.getText().toString().length() > 0) {
					// The product is cast to long, which drops the fraction: tp 3.37 and mv 230
					// give 775.1, shown as 775.
					mr.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * Double.parseDouble(mv.getText().toString()))));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Invalid Data \"Enter Volt\"");
				}
			}
		});
		
		mr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// All four callbacks are empty, so ad events change nothing on screen.
		_ad_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				
			}
			
			@Override
			public void onAdOpened() {
				
			}
			
			@Override
			public void onAdClosed() {
				
			}
		};
	}
	
	private void initializeLogic() {
		// INVISIBLE keeps the button's space in the layout while hiding it until the first
		// calculation.
		find.setVisibility(View.INVISIBLE);
		// The placeholder sits at index 0 so that the preset labels start at position 1.
		data.add("Select");
		data.add(".3 / 300W");
		data.add(".5 / 500W");
		data.add("1");
		data.add("2");
		data.add("3");
		data.add("5");
		data.add("7.5");
		data.add("10");
		// The order of the adds above fixes the position numbers the spinner listener expects.
		spinner1.setAdapter(new ArrayAdapter<String> (getBaseContext(), android.R.layout.simple_spinner_dropdown_item, data));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Same as button12: finish() drops this screen from the back stack after SelectActivity
	 * starts.
	 */
	@Override
	public void onBackPressed() {
		i.setClass(getApplicationContext(), SelectActivity.class);
		startActivity(i);
		finish();
	}
	/**
	 * Recomputes every result from the core length and width fields. Each stage is written to a
	 * view and then parsed back from that view's text, so the next stage uses the rounded value.
	 * The order is therefore fixed: wat before ca1, ca before tp, and tp before the multiples.
	 * Example: l=28, w=51 gives area=1428, areaCm=14.28, wat="203.9184", ca="2.225", tp="3.37" and
	 * fir=454.
	 */
	private void _okbutton() {
		// Double.parseDouble throws NumberFormatException if either field holds text that is not a
		// number.
		area = Double.parseDouble(l.getText().toString()) * Double.parseDouble(w.getText().toString());
		// Square millimetres to square centimetres, so 1428 becomes 14.28.
		areaCm = area * 0.01d;
		// Stores areaCm squared with four decimals. The next line takes its root, which recovers
		// areaCm after that rounding.
		wat.setText(new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US)).format(areaCm * areaCm));
		ca1 = Math.sqrt(Double.parseDouble(wat.getText().toString()));
		// Every format uses Locale.US symbols, so the separator is always a dot and
		// Double.parseDouble can read the text back on devices whose locale writes a comma.
		ca.setText(new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(ca1 / 6.418d));
		// tp is 7.5 divided by the rounded ca, kept to two decimals; every figure below is derived
		// from this text.
		tp.setText(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(7.5d / Double.parseDouble(ca.getText().toString())));
		// Each multiple parses tp again, scales it by a fixed factor and casts to long, which
		// truncates. With tp 3.37: second is 674, third 808 (from 808.8), tw 40 (from 40.44) and
		// ms 67 (from 67.4).
		fir.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 135d)));
		second.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 200d)));
		third.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 240d)));
		four.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 280d)));
		five.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 290d)));
		mp.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 180d)));
		ms.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 20d)));
		tw.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 12d)));
		ei.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 18d)));
		tf.setText(String.valueOf((long)(Double.parseDouble(tp.getText().toString()) * 22d)));
		// Shown only now, so find's handler never sees tp before it holds a number.
		find.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows a short toast using the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Reads the view's position relative to its window, not the screen; index 0 is x.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Index 1 of the same window-relative location is y.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 1 and max 6 give nextInt(6), a value from 0 to 5, plus 1,
		// so 1 to 6. A new Random is made on each call.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// getCheckedItemPositions can keep false entries for items that were unchecked, so
			// only entries whose value is true are kept, and each position is returned as a
			// double.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts density-independent pixels to pixels with the display metrics: 16 at density
		// 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
