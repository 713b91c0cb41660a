/*
 * Robolectric tests that drive the app as a user would. launch resolves the manifest's launcher
 * and builds SelectActivity. openCalculator clicks button3 and builds StaptransformerActivity from
 * the intent that click recorded. Each test then types into fields, clicks ok or find, and reads
 * TextViews back as strings. Every test starts from a fresh launch, so no screen state passes
 * between them, and toasts are read through ShadowToast.
 */
package com.my.Pradeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	
	/** Starts the manifest's launcher activity, as Android starts the app. */
	private Activity launch() {
		// setPackage limits resolution to this app, so the assertion below fails if the manifest
		// marks some other activity as launcher.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.my.Pradeep");
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals(SelectActivity.class.getName(), launcher.activityInfo.name);
		// setup runs create, start and resume, so initialize has wired button3 before any caller
		// clicks it.
		return Robolectric.buildActivity(SelectActivity.class, main).setup().get();
	}
	
	/** Opens the calculator through the select screen's button and checks where that leads. */
	private Activity openCalculator() {
		Activity select = launch();
		select.findViewById(R.id.button3).performClick();
		assertTrue(select.isFinishing());
		// Robolectric only records startActivity, so the intent is taken from the shadow's queue,
		// and the calculator is built from it by hand.
		Intent started = shadowOf(select).getNextStartedActivity();
		assertEquals(StaptransformerActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(StaptransformerActivity.class, started).setup().get();
	}
	
	private static String text(Activity _activity, int _id) {
		// The cast also covers EditText and Button, which extend TextView, and the text is turned
		// into a String so assertEquals compares contents.
		return ((TextView) _activity.findViewById(_id)).getText().toString();
	}
	
	/**
	 * setText stands in for typing, and no key events or focus changes are sent.
	 */
	private static void type(Activity _activity, int _id, String _s) {
		((TextView) _activity.findViewById(_id)).setText(_s);
	}
	
	@Test
	public void launcherShowsSelectAndItsButtonOpensTheCalculator() {
		Activity select = launch();
		assertEquals("Stap Transformer", text(select, R.id.button3));
		openCalculator();
	}
	
	@Test
	public void calculatorOpensWithItsSpinnerAndFindHidden() {
		Activity calc = openCalculator();
		Spinner spinner = (Spinner) calc.findViewById(R.id.spinner1);
		// Entries are compared in order, so each preset must keep its index: position 8 is the one
		// the preset test selects.
		String[] entries = {"Select", ".3 / 300W", ".5 / 500W", "1", "2", "3", "5", "7.5", "10"};
		assertEquals(entries.length, spinner.getCount());
		for (int _i = 0; _i < entries.length; _i++) {
			assertEquals(entries[_i], spinner.getItemAtPosition(_i));
		}
		assertEquals(0, spinner.getSelectedItemPosition());
		// find starts invisible, and the two calculating tests check that a successful calculation
		// shows it.
		assertEquals(View.INVISIBLE, calc.findViewById(R.id.find).getVisibility());
		assertEquals("", text(calc, R.id.swg));
		assertEquals("", text(calc, R.id.l));
		assertEquals("", text(calc, R.id.wat));
	}
	
	@Test
	public void presetFillsItsFieldsAndCalculates() {
		Activity calc = openCalculator();
		((Spinner) calc.findViewById(R.id.spinner1)).setSelection(8);
		// setSelection only posts the selection callback, so idling the main looper runs it before
		// the fields are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("12 double", text(calc, R.id.swg));
		assertEquals("8B X 3 Inch", text(calc, R.id.core));
		assertEquals("24", text(calc, R.id.kswg));
		assertEquals("76", text(calc, R.id.l));
		assertEquals("76", text(calc, R.id.w));
		// 76 x 76 = 5776; 57.76 squared = 3336.2176; 57.76 / 6.418 = 8.9997 -> 9.000; 7.5 / 9 -> 0.83; 0.83 x 135 = 112.05
		assertEquals("3336.2176", text(calc, R.id.wat));
		assertEquals("9.000", text(calc, R.id.ca));
		assertEquals("0.83", text(calc, R.id.tp));
		// 112.05 is truncated, not rounded, to 112.
		assertEquals("112", text(calc, R.id.fir));
		assertEquals(View.VISIBLE, calc.findViewById(R.id.find).getVisibility());
	}
	
	@Test
	public void okCalculatesEveryTurnFromLengthAndWidth() {
		Activity calc = openCalculator();
		type(calc, R.id.l, "28");
		type(calc, R.id.w, "51");
		calc.findViewById(R.id.ok).performClick();
		// 28 x 51 = 1428; 14.28 squared = 203.9184; 14.28 / 6.418 = 2.22499 -> 2.225; 7.5 / 2.225 = 3.3707 -> 3.37
		assertEquals("203.9184", text(calc, R.id.wat));
		assertEquals("2.225", text(calc, R.id.ca));
		assertEquals("3.37", text(calc, R.id.tp));
		// 3.37 times 135, 200, 240, 280, 290, 180, 20, 12, 18 and 22 V, truncated
		int[] ids = {R.id.fir, R.id.second, R.id.third, R.id.four, R.id.five, R.id.mp, R.id.ms, R.id.tw, R.id.ei, R.id.tf};
		// For example 3.37 x 135 = 454.95 gives 454 and 3.37 x 20 = 67.4 gives 67.
		String[] turns = {"454", "674", "808", "943", "977", "606", "67", "40", "60", "74"};
		for (int _i = 0; _i < ids.length; _i++) {
			assertEquals(turns[_i], text(calc, ids[_i]));
		}
		assertEquals(View.VISIBLE, calc.findViewById(R.id.find).getVisibility());
		// A locale with a decimal comma still shows and reads back the same numbers.
		Locale.setDefault(Locale.GERMANY);
		// German formatting would write 203,9184, so matching the same dot-decimal strings shows
		// that the output and the reading of l and w ignore the default locale.
		calc.findViewById(R.id.ok).performClick();
		assertEquals("203.9184", text(calc, R.id.wat));
		assertEquals("454", text(calc, R.id.fir));
	}
	
	@Test
	public void emptyFieldsShowTheirMessageAndChangeNothing() {
		Activity calc = openCalculator();
		calc.findViewById(R.id.ok).performClick();
		// Length is checked first, so with both fields empty only the length message shows.
		assertEquals("Invalid Data \"Enter Core Length in MM\"", ShadowToast.getTextOfLatestToast());
		type(calc, R.id.w, "51");
		calc.findViewById(R.id.ok).performClick();
		assertEquals("Invalid Data \"Enter Core Length in MM\"", ShadowToast.getTextOfLatestToast());
		// Each rejected click raised exactly one toast, even the first one, where both fields were
		// empty.
		assertEquals(2, ShadowToast.shownToastCount());
		type(calc, R.id.l, "28");
		type(calc, R.id.w, "");
		calc.findViewById(R.id.ok).performClick();
		assertEquals("Invalid Data \"Enter Core Width in MM\"", ShadowToast.getTextOfLatestToast());
		// A rejected click leaves wat as it was, here still its empty starting text.
		assertEquals("", text(calc, R.id.wat));
		// A zero length or width is no core either.
		type(calc, R.id.w, "0");
		calc.findViewById(R.id.ok).performClick();
		assertEquals("Invalid Data \"Enter Core Width in MM\"", ShadowToast.getTextOfLatestToast());
		type(calc, R.id.l, "0");
		calc.findViewById(R.id.ok).performClick();
		assertEquals("Invalid Data \"Enter Core Length in MM\"", ShadowToast.getTextOfLatestToast());
		// With both fields at zero the length message wins again, and no result was ever written.
		assertEquals("", text(calc, R.id.wat));
		// find is still invisible, but performClick runs its listener anyway, so the volt check is
		// reached.
		calc.findViewById(R.id.find).performClick();
		assertEquals("Invalid Data \"Enter Volt\"", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(calc, R.id.mr));
	}
	
	@Test
	public void findGivesTurnsPerVoltTimesTheVoltTruncated() {
		Activity calc = openCalculator();
		type(calc, R.id.l, "28");
		type(calc, R.id.w, "51");
		calc.findViewById(R.id.ok).performClick();
		type(calc, R.id.mv, "230");
		// The turns per volt come from the earlier ok click, so ok must run before find.
		calc.findViewById(R.id.find).performClick();
		// 3.37 x 230 = 775.1
		assertEquals("775", text(calc, R.id.mr));
	}
	
	@Test
	public void button12AndSystemBackOpenSelect() {
		Activity calc = openCalculator();
		// button12 does the reverse of button3: it starts SelectActivity and finishes the
		// calculator.
		calc.findViewById(R.id.button12).performClick();
		assertTrue(calc.isFinishing());
		assertEquals(SelectActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
		// A second calculator is opened so the Back check starts from a fresh activity.
		calc = openCalculator();
		// Down and up are both sent, as in a real press, because the Activity default tracks Back
		// on key down and acts on key up.
		calc.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		calc.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(calc.isFinishing());
		assertEquals(SelectActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
	}
}
