/*
 * Runs a five-page tabbed calculator for production figures. The first page holds store-search
 * handlers; the other four compute availability, quality and overall rates from daily times, a
 * takt time, an operator-resource count and kanban card counts. The inner adapter inflates each
 * page layout, and the indicator shows the page titles. The pager keeps every page attached, so
 * the View-taking handlers can reach any page's fields through the activity's findViewById. Each
 * Calc handler checks for empty inputs, parses floats into fields, then writes the results as
 * text; each Reset handler blanks the same fields.
 */
package org.galvitor.leanmanufacturinglite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.viewpagerindicator.TabPageIndicator;

// Classe principale
// version gratuite
public class leanmanufacturinglite extends SherlockActivity {
	// Declaration des variables
	int ancien = 1;
	/**
	 * Field references grouped by page, with suffixes 1 to 4. Each Calc or Reset handler looks
	 * them up again with findViewById before use, so they stay null until a handler on that page
	 * has run, then keep the last lookup.
	 */
	private EditText ettempstotal1, etarretsimprevus1, etarretsplanifies1, etarretsnonqualite1, ettempsrequisparjour1,
			ettauxdisponibilite1, ettauxqualite1, ettrs1, etbesoinannuel2, etcmj2,
			ettakttime2, etjourstravailles2, etcmj4, etstocksecu4, etencours4, ettaillecontainer4,
			etkanbanlancement4, etkanbanmini4, etkanbanencours4, etsommekanban4;

	public Button btncalculatetempsnet;
	public Button btnresettempsnet;
	public Button btncalculatetakttime;
	public Button btnresettakttime;
	public EditText ettempsnetparjour1;
	public EditText ettempsutileparjour1;
	/**
	 * Net time parsed on the takt page. It is separate from tempsnetparjour1, so the takt page
	 * never picks up the first page's result; the user enters it again there.
	 */
	public float tempsnetparjour2;
	public Button btncalculateressources;
	public Button btnresetressources;
	public Button btncalculatekanbans;
	public Button btnresetkanbans;
	public Button btnleader;
	private ViewPager myPager;
	public EditText ettempsnetparjour2;
	public EditText ettakttime3;
	public EditText ettempsnetparjour3;
	private EditText etcapacitejour3, etressources3;

	/**
	 * Net and useful time from the last successful calculation on the first page. ClickResetTN
	 * clears only text fields, so these keep their values until the next calculation overwrites
	 * them.
	 */
	public float tempsnetparjour1 = 0F, tempsutileparjour1 = 0F;

	/**
	 * Parsed inputs and unrounded results from the last calculation on each page. Every successful
	 * parse overwrites its field, and no Reset handler zeroes them, so they are read only right
	 * after being set in the same handler.
	 */
	private float tempstotal1 = 0F, arretsimprevus1 = 0F, arretsplanifies1 = 0F,
			arretsnonqualite1 = 0F, tempsrequisparjour1 = 0F, tauxdisponibilite1 = 0F,
			tauxqualite1 = 0F, trs1 = 0F, besoinannuel2 = 0F, jourstravailles2 = 0F, cmj2 = 0F,
			takttime2 = 0F, tempsnetparjour3 = 0F, takttime3 = 0F, capacite3 = 0F, ressources3 = 0F,
			cmj4 = 0F, stocksecu4 = 0F, encours4 = 0F, taillecontainer4 = 0F, kanbanlancement4 = 0F,
			kanbanmini4 = 0F, kanbanencours4 = 0F, sommekanban4 = 0F;

	/**
	 * Rounded kanban counts used only for display; the float fields above keep the unrounded
	 * values they were rounded from.
	 */
	private int kanbanminientier4 = 0, kanbanencoursentier4 = 0,
                    sommekanbansentier4 = 0;

	// Personnalisation du gestionnaire d'onglets
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent must run first, and the main layout must be set before findViewById can
		// return the pager and the indicator.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

        // Pager
		MyPagerAdapter adapter = new MyPagerAdapter(null);
		myPager = (ViewPager) findViewById(R.id.pager);
        myPager.setCurrentItem(0);
        // There are five pages and the limit is six, so every page is inflated and stays attached
        // whichever tab is shown. That lets each handler, and the report built in the menu, find
        // fields on pages other than the visible one. With a limit below four, a distant page
        // could be detached and those lookups would return null.
        myPager.setOffscreenPageLimit(6);

        // Indicator
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		// The adapter is attached before the indicator is bound, because the indicator builds its
		// tabs from the adapter's page count and page titles.
		myPager.setAdapter(adapter);
		indicator.setViewPager(myPager);

        // HomeButton
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	// DEBUT GESTION DU TEMPS NET

	// --------------------------------------------------------------------------------
	// Calcul du temps net
	// --------------------------------------------------------------------------------
	public void ClickCalcTN(View view) {

		// The page views are created by the adapter, not by the main layout, so they are fetched
		// on each click instead of in onCreate.
		ettempstotal1 = (EditText) findViewById(R.id.ettempstotal1);
		etarretsimprevus1 = (EditText) findViewById(R.id.etarretsimprevus1);
		etarretsplanifies1 = (EditText) findViewById(R.id.etarretsplanifies1);
		etarretsnonqualite1 = (EditText) findViewById(R.id.etarretsnonqualite1);
		ettempsrequisparjour1 = (EditText) findViewById(R.id.ettempsrequisparjour1);
		ettempsnetparjour1 = (EditText) findViewById(R.id.ettempsnetparjour1);
		ettempsutileparjour1 = (EditText) findViewById(R.id.ettempsutileparjour1);
		ettauxdisponibilite1 = (EditText) findViewById(R.id.ettauxdisponibilite1);
		ettauxqualite1 = (EditText) findViewById(R.id.ettauxqualite1);
		ettrs1 = (EditText) findViewById(R.id.ettrs1);
		btncalculatetempsnet = (Button) findViewById(R.id.btncalculatetempsnet);

        // controle des saisies de l'utilisateur et affichage des Toast
        // si saisie est absente

		if (ettempstotal1.getText().length() == 0
				|| etarretsimprevus1.getText().length() == 0
				|| etarretsplanifies1.getText().length() == 0
				|| etarretsnonqualite1.getText().length() == 0) {
			// Any single empty input shows the notification and stops here. Result fields from an
			// earlier run stay on screen with their old colours.
			Toast.makeText(this, R.string.notificationtext,
					android.widget.Toast.LENGTH_SHORT).show();
		} else {
			// Only emptiness is checked above: text that Float.parseFloat refuses, such as a lone
			// decimal point, shows the same Toast here and on the other tabs.
			try {
				// Parsing stops at the first bad field. Fields parsed before it keep their new
				// values, but nothing is computed or displayed.
				tempstotal1 = Float.parseFloat(ettempstotal1.getText().toString());
				arretsimprevus1 = Float.parseFloat(etarretsimprevus1.getText()
						.toString());
				arretsplanifies1 = Float.parseFloat(etarretsplanifies1.getText()
						.toString());
                arretsnonqualite1 = Float.parseFloat(etarretsnonqualite1.getText()
                        .toString());
			} catch (NumberFormatException e) {
				Toast.makeText(this, R.string.notificationtext,
						android.widget.Toast.LENGTH_SHORT).show();
				return;
			}

			// Required time removes only planned stops, net time also removes unplanned stops, and
			// useful time also removes non-quality losses. For example, total 480, planned 60,
			// unplanned 30 and non-quality 10 give required 420, net 390 and useful 380.
			tempsrequisparjour1 = tempstotal1 - arretsplanifies1;
			tempsnetparjour1 = tempstotal1 - arretsimprevus1
					- arretsplanifies1;
			tempsutileparjour1 = tempstotal1 - arretsimprevus1
					- arretsplanifies1 - arretsnonqualite1;
			// Availability and the trs1 rate both divide by the required time. Continuing the
			// example: availability = 39000 / 420 ≈ 92.86, quality = 38000 / 390 ≈ 97.44, trs1 =
			// 38000 / 420 ≈ 90.48. These are float divisions, so a zero divisor yields Infinity or
			// NaN rather than an exception.
			tauxdisponibilite1 = tempsnetparjour1 * 100 / tempsrequisparjour1;
			tauxqualite1 = tempsutileparjour1 * 100 / tempsnetparjour1;
			trs1 = tempsutileparjour1 * 100 / tempsrequisparjour1;

			// fermer le clavier au clic sur calcul
			InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Here the keyboard is hidden only after a successful parse, so a parse failure leaves
			// it open. The other pages hide it before parsing.
			keyboard.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // affichage des resultats
			ettempsrequisparjour1.setText(Float
					.toString(tempsrequisparjour1));
			// Float.toString writes the value with all its significant digits and no unit or fixed
			// number of decimals, so the rates show as long decimals rather than a rounded
			// percentage.
			ettempsnetparjour1.setText(Float.toString(tempsnetparjour1));
			ettempsutileparjour1.setText(Float
					.toString(tempsutileparjour1));
			ettauxdisponibilite1.setText(Float
					.toString(tauxdisponibilite1));
			ettauxqualite1.setText(Float.toString(tauxqualite1));
			ettrs1.setText(Float.toString(trs1));

            // coloration conditionnelle des fond edittext des resultats
			if (tauxdisponibilite1 >= 90) {
				// The text is set white in both branches, so only the background colour shows the
				// outcome.
				ettauxdisponibilite1.setTextColor(getResources().getColor(
						R.color.white));
				ettauxdisponibilite1.setBackgroundColor(getResources()
						.getColor(R.color.green));
			} else {
				ettauxdisponibilite1.setTextColor(getResources().
						getColor(R.color.white));
				ettauxdisponibilite1.setBackgroundColor(getResources()
						.getColor(R.color.red));
			}
			if (tauxqualite1 >= 99.9) {
				ettauxqualite1.setTextColor(getResources()
						.getColor(R.color.white));
				ettauxqualite1.setBackgroundColor(getResources().getColor(
						R.color.green));
			} else {
				ettauxqualite1.setTextColor(getResources().getColor(
						R.color.white));
				ettauxqualite1.setBackgroundColor(getResources().getColor(
						R.color.red));
			}
			if (trs1 >= 85) {
				ettrs1.setTextColor(getResources().getColor(
						R.color.white));
				ettrs1.setBackgroundColor(getResources().getColor(
						R.color.green));
			} else {
				ettrs1.setTextColor(getResources().getColor(
						R.color.white));
				ettrs1.setBackgroundColor(getResources().getColor(
						R.color.red));
			}
		}
	}

	// --------------------------------------------------------------------------------
	// RAZ du calcul du temps net
	// --------------------------------------------------------------------------------
	public void ClickResetTN(View view) {

		// Reset looks up the same views as the calculation, so it works even when it is the first
		// handler to run on the page.
		btnresettempsnet = (Button) findViewById(R.id.btnresettempsnet);
		ettempstotal1 = (EditText) findViewById(R.id.ettempstotal1);
		etarretsimprevus1 = (EditText) findViewById(R.id.etarretsimprevus1);
		etarretsplanifies1 = (EditText) findViewById(R.id.etarretsplanifies1);
		etarretsnonqualite1 = (EditText) findViewById(R.id.etarretsnonqualite1);
		ettempsrequisparjour1 = (EditText) findViewById(R.id.ettempsrequisparjour1);
		ettempsnetparjour1 = (EditText) findViewById(R.id.ettempsnetparjour1);
		ettempsutileparjour1 = (EditText) findViewById(R.id.ettempsutileparjour1);
		ettauxdisponibilite1 = (EditText) findViewById(R.id.ettauxdisponibilite1);
		ettauxqualite1 = (EditText) findViewById(R.id.ettauxqualite1);
		ettrs1 = (EditText) findViewById(R.id.ettrs1);

		// remise à zero des différents champs
		ettempstotal1.setText("");
		etarretsnonqualite1.setText("");
		etarretsimprevus1.setText("");
		etarretsplanifies1.setText("");
		ettempsnetparjour1.setText("");
		ettempsrequisparjour1.setText("");
		ettempsutileparjour1.setText("");
		ettauxdisponibilite1.setText("");
		ettauxqualite1.setText("");
		ettrs1.setText("");

		// coloration des fond edittext en gris
		ettauxdisponibilite1.setBackgroundColor(getResources().getColor(
				R.color.gray));
		// Only the backgrounds go back to gray; the white text colour set by a calculation is left
		// as it is.
		ettauxqualite1.setBackgroundColor(getResources().getColor(
				R.color.gray));
		ettrs1.setBackgroundColor(getResources().getColor(R.color.gray));

	}

	// FIN GESTION DU TEMPS NET

	
	// DEBUT CALCUL TAKT TIME

	// --------------------------------------------------------------------------------
	// Calcul du takt time
	// --------------------------------------------------------------------------------
	public void ClickCalcTT(View view) {
		
		// The takt page reads its own net-time field, so this calculation never depends on the
		// first page having been run.
		etbesoinannuel2 = (EditText) findViewById(R.id.etbesoinannuel2);
		etjourstravailles2 = (EditText) findViewById(R.id.etjourstravailles2);
		etcmj2 = (EditText) findViewById(R.id.etcmj2);
		ettakttime2 = (EditText) findViewById(R.id.ettakttime2);
		btncalculatetakttime = (Button) findViewById(R.id.btncalculatetakttime);
		btnresettakttime = (Button) findViewById(R.id.btnresettakttime);
		ettempsnetparjour2 = (EditText) findViewById(R.id.ettempsnetparjour2);

        // controle des saisies de l'utilisateur et affichage des Toast
        // si saisie est absente
		if (ettempsnetparjour2.getText().length() == 0
				|| etbesoinannuel2.getText().length() == 0
				|| etjourstravailles2.getText().length() == 0) {
			// Any empty one of the three inputs shows the notification; the daily demand and takt
			// fields are outputs and are not checked.
			Toast.makeText(leanmanufacturinglite.this,
					R.string.notificationtext,
					android.widget.Toast.LENGTH_SHORT).show();
		} else {

            // fermer le clavier au clic sur calcul
			InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before parsing, so it closes even when the notification
			// follows.
			keyboard.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			try {
				tempsnetparjour2 = Float.parseFloat(ettempsnetparjour2
						.getText().toString());
				besoinannuel2 = Float.parseFloat(etbesoinannuel2.getText()
						.toString());
				jourstravailles2 = Float.parseFloat(etjourstravailles2
						.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(leanmanufacturinglite.this,
						R.string.notificationtext,
						android.widget.Toast.LENGTH_SHORT).show();
				return;
			}

			// Daily demand is annual demand divided by working days, and takt time is net time
			// divided by daily demand. For example, 48000 over 240 days gives 200 per day, and a
			// net time of 420 gives a takt time of 2.1 in the net time's unit. Zero days give
			// Infinity demand and a takt of 0.0; zero demand gives an Infinity takt.
			cmj2 = besoinannuel2 / jourstravailles2;
			takttime2 = tempsnetparjour2 / cmj2;

			// affichage des resultats
			etcmj2.setText(Float.toString(cmj2));
			ettakttime2.setText(Float.toString(takttime2));
		}
	}

	// --------------------------------------------------------------------------------
	// RAZ du calcul du takt time
	// --------------------------------------------------------------------------------
	public void ClickResetTT(View view) {
		
		etbesoinannuel2 = (EditText) findViewById(R.id.etbesoinannuel2);
		etjourstravailles2 = (EditText) findViewById(R.id.etjourstravailles2);
		etcmj2 = (EditText) findViewById(R.id.etcmj2);
		ettakttime2 = (EditText) findViewById(R.id.ettakttime2);
		btncalculatetakttime = (Button) findViewById(R.id.btncalculatetakttime);
		btnresettakttime = (Button) findViewById(R.id.btnresettakttime);
		ettempsnetparjour2 = (EditText) findViewById(R.id.ettempsnetparjour2);

        // remise à zero des champs
		ettempsnetparjour2.setText("");
		etbesoinannuel2.setText("");
		etjourstravailles2.setText("");
		etcmj2.setText("");
		ettakttime2.setText("");

	}
	
	// FIN CALCUL TAKT TIME
	
	
	// --------------------------------------------------------------------------------
	// DEBUT CALCUL BESOIN EN RESSOURCES OPETATEURS
	// --------------------------------------------------------------------------------
	public void ClickCalcRES(View view) {
		
		// Net time, takt time and capacity are all typed in on this page; none is copied from the
		// takt page's results.
		ettempsnetparjour3 = (EditText) findViewById(R.id.ettempsnetparjour3);
		ettakttime3 = (EditText) findViewById(R.id.ettakttime3);
		etcapacitejour3 = (EditText) findViewById(R.id.etcapacitejour3);
		btncalculateressources = (Button) findViewById(R.id.btncalculateressources);
		btnresetressources = (Button) findViewById(R.id.btnresetressources);
		etressources3 = (EditText) findViewById(R.id.etressources3);

        // controle des saisies de l'utilisateur et affichage des Toast
        // si saisie est absente
		
		if (ettempsnetparjour3.getText().length() == 0
				|| ettakttime3.getText().length() == 0
				|| etcapacitejour3.getText().length() == 0) {
			Toast.makeText(leanmanufacturinglite.this,
					R.string.notificationtext,
					android.widget.Toast.LENGTH_SHORT).show();
		} else {

            // fermer le clavier au clic sur calcul
			InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// As on the takt page, the keyboard is hidden before parsing.
			keyboard.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			try {
				tempsnetparjour3 = Float.parseFloat(ettempsnetparjour3.getText().toString());
				takttime3 = Float.parseFloat(ettakttime3.getText().toString());
				capacite3 = Float.parseFloat(etcapacitejour3.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(leanmanufacturinglite.this,
						R.string.notificationtext,
						android.widget.Toast.LENGTH_SHORT).show();
				return;
			}

			// Division runs left to right, so this is net time divided by capacity, then divided
			// by takt time. For example, 840 / 2 = 420, then 420 / 2.1 = 200. The result is shown
			// unrounded.
			ressources3 = tempsnetparjour3 / capacite3 / takttime3;
	
			// affichage des resultats
			etressources3.setText(Float.toString(ressources3));
	

		}
	}

	// --------------------------------------------------------------------------------
	// RAZ du calcul du besoin en ressources opérateurs.
	// --------------------------------------------------------------------------------
	public void ClickResetRES(View view) {
		
		ettempsnetparjour3 = (EditText) findViewById(R.id.ettempsnetparjour3);
		ettakttime3 = (EditText) findViewById(R.id.ettakttime3);
		etcapacitejour3 = (EditText) findViewById(R.id.etcapacitejour3);
		btncalculateressources = (Button) findViewById(R.id.btncalculateressources);
		btnresetressources = (Button) findViewById(R.id.btnresetressources);
		etressources3 = (EditText) findViewById(R.id.etressources3);

        // remise à zero des champs
		ettempsnetparjour3.setText("");
		ettakttime3.setText("");
		etcapacitejour3.setText("");
		etressources3.setText("");

	}

	
	// --------------------------------------------------------------------------------
	// DEBUT CALCUL KANBANS
	// --------------------------------------------------------------------------------
	public void ClickCalcKA(View view) {
		
		// All five inputs are required, including the launch kanban count, which goes into the
		// total as entered.
		etcmj4 = (EditText) findViewById(R.id.etcmj4);
		etstocksecu4 = (EditText) findViewById(R.id.etstocksecu4);
		etencours4 = (EditText) findViewById(R.id.etencours4);
		ettaillecontainer4 = (EditText) findViewById(R.id.ettaillecontainer4);
		etkanbanlancement4 = (EditText) findViewById(R.id.etkanbanlancement4);
		btncalculatekanbans = (Button) findViewById(R.id.btncalculatekanbans);
		btnresetkanbans = (Button) findViewById(R.id.btnresetkanbans);
		etkanbanmini4 = (EditText) findViewById(R.id.etkanbanmini4);
		etkanbanencours4 = (EditText) findViewById(R.id.etkanbanencours4);
		etsommekanban4 = (EditText) findViewById(R.id.etsommekanban4);

        // controle des saisies de l'utilisateur et affichage des Toast
        // si saisie est absente
		if (etcmj4.getText().length() == 0
				|| etstocksecu4.getText().length() == 0
				|| etencours4.getText().length() == 0
				|| ettaillecontainer4.getText().length() == 0
				|| etkanbanlancement4.getText().length() == 0) {
			Toast.makeText(leanmanufacturinglite.this,
					R.string.notificationtext,
					android.widget.Toast.LENGTH_SHORT).show();
		} else {

            // fermer le clavier au clic sur calcul
			InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before parsing, as on the takt and resource pages.
			keyboard.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			try {
				// Container size is parsed like the rest; a zero value is not rejected and gives
				// Infinity counts below.
				cmj4 = Float.parseFloat(etcmj4.getText().toString());
				stocksecu4 = Float.parseFloat(etstocksecu4.getText().toString());
				encours4 = Float.parseFloat(etencours4.getText().toString());
				taillecontainer4 = Float.parseFloat(ettaillecontainer4.getText().toString());
				kanbanlancement4 = Float.parseFloat(etkanbanlancement4.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(leanmanufacturinglite.this,
						R.string.notificationtext,
						android.widget.Toast.LENGTH_SHORT).show();
				return;
			}

            // variables globales qui contiennent les valeurs non arrondies
			kanbanmini4 = cmj4 / taillecontainer4 * stocksecu4;
			// Both counts scale demand per container by a number of days. For example, cmj4 200
			// with containers of 50 gives 4 containers a day, so stocksecu4 1.5 gives 6.0 minimum
			// kanbans and encours4 0.8 gives 3.2 work-in-progress kanbans.
			kanbanencours4 = cmj4 / taillecontainer4 * encours4;
			// The total adds the unrounded parts. With 2 launch kanbans the example gives 11.2,
			// which displays as 11. This can differ from the sum of the displayed parts: two parts
			// of 1.4 each show as 1 and 1, but their total 2.8 shows as 3.
			sommekanban4 = kanbanlancement4 + kanbanmini4 + kanbanencours4;

            // variables d'affichage des résultats arrondis à l'entier le plus proche
			kanbanminientier4 = Math.round(kanbanmini4);
			kanbanencoursentier4 = Math.round(kanbanencours4);
			sommekanbansentier4 = Math.round(sommekanban4);

            // affichage des resultats
			etkanbanmini4.setText(Float.toString(kanbanminientier4));
			etkanbanencours4.setText(Float.toString(kanbanencoursentier4));
			etsommekanban4.setText(Float.toString(sommekanbansentier4));

		}
	}

	// --------------------------------------------------------------------------------
	// RAZ du calcul des kanbans
	// --------------------------------------------------------------------------------
	public void ClickResetKA(View view) {
		
		etcmj4 = (EditText) findViewById(R.id.etcmj4);
		etstocksecu4 = (EditText) findViewById(R.id.etstocksecu4);
		etencours4 = (EditText) findViewById(R.id.etencours4);
		ettaillecontainer4 = (EditText) findViewById(R.id.ettaillecontainer4);
		etkanbanlancement4 = (EditText) findViewById(R.id.etkanbanlancement4);
		btncalculatekanbans = (Button) findViewById(R.id.btncalculatekanbans);
		btnresetkanbans = (Button) findViewById(R.id.btnresetkanbans);
		etkanbanmini4 = (EditText) findViewById(R.id.etkanbanmini4);
		etkanbanencours4 = (EditText) findViewById(R.id.etkanbanencours4);
		etsommekanban4 = (EditText) findViewById(R.id.etsommekanban4);
		
		// remise à zero des champs
		etcmj4.setText("");
		etstocksecu4.setText("");
		etencours4.setText("");
		ettaillecontainer4.setText("");
		etkanbanlancement4.setText("");
		etkanbanmini4.setText("");
		etkanbanencours4.setText("");
		etsommekanban4.setText("");

	}
	
	// Gestion des routines onclick des boutons de la page d'accueil
	// qui ouvrent le market
	public void OpenStart(View view) {
		// Opens a store search through the market URI scheme with an ACTION_VIEW intent.
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	/**
	 * This handler and every other Open handler below repeat the same search, so all of them lead
	 * to the same results whatever their name.
	 */
	public void OpenKaizen(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenFiveS(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenVisualMan(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenStandard(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenNet(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenSeven(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenTT(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenRES(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenSMED(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenKA(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public void OpenSU(View view) {
		Uri uri = Uri.parse("market://search?q=" +
		"org.galvitor.leanmanufacturing");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	// ----------------------------------------------------------------------------------------
	// GESTION DES DIFFERENTES OPTIONS DU MENU

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu whose item ids are dispatched in onOptionsItemSelected, then defers to
		// the parent.
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.sherlock_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each of the four handled ids sets this to true. Any other id leaves it false and is
		// passed to the parent at the end.
		boolean handled = false;

		switch (item.getItemId()) {

            // lance l'application ou l'envoi du mail-------------------
            case R.id.contact:
                // Prefills recipient, subject and body for a send intent. The type string is
                // passed as written and decides which apps offer to handle it.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Lean Manufacturing Android");
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.messagemail));
                this.startActivity(emailIntent);
                handled = true;
                break;
            case R.id.apps:
                // Unlike the home-page handlers, this search uses a wildcard pattern rather than a
                // single package name.
                Uri uri2 = Uri.parse("market://search?q=" +
                "org.galvitor.*");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                handled = true;
                break;
                // lance l'application ou l'envoi la boite de dialogue et les infos-------
                case R.id.aboutelm:
                    // The OK listener does nothing, so the button only dismisses the dialog, which
                    // AlertDialog buttons do by default.
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle(R.string.titrealertdialoginfo);
                    alertDialog.setMessage(getString(R.string.alertdialoginfo));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.setIcon(R.drawable.ic_launcher);
                    alertDialog.show();
                    handled = true;
                    break;
                // On lance l'activité pour envoyer les données per mail
                case R.id.data:

                    // TAB 1
                    String datatitletab1 = getResources().getString(R.string.titletab1);

                    // Each report entry pairs a label from the string resources with the current
                    // text of its field. The report therefore shows whatever is on screen: blank
                    // fields, results from an earlier run, or inputs edited after the last
                    // calculation. These locals share names with the activity fields and shadow
                    // them, so the fields are not reassigned here.
                    String dataTVtempstotal1 = getResources().getString(R.string.tvtempstotal1);
                    EditText ettempstotal1 = (EditText)findViewById(R.id.ettempstotal1);
                    String dataETtempstotal1 = ettempstotal1.getText().toString();

                    String dataTVarretimprevus1 = getResources().getString(R.string.tvarretimprevus1);
                    EditText etarretsimprevus1 = (EditText)findViewById(R.id.etarretsimprevus1);
                    String dataETarretsimprevus1 = etarretsimprevus1.getText().toString();

                    String dataTVarretsplanifies1 = getResources().getString(R.string.tvarretsplanifies1);
                    EditText etarretsplanifies1 = (EditText)findViewById(R.id.etarretsplanifies1);
                    String dataETarretsplanifies1 = etarretsplanifies1.getText().toString();

                    String dataTVarretsnonqualite1 = getResources().getString(R.string.tvarretsnonqualite1);
                    EditText etarretsnonqualite1 = (EditText)findViewById(R.id.etarretsnonqualite1);
                    String dataETarretsnonqualite1 = etarretsnonqualite1.getText().toString();

                    String dataTVtempsrequisparjour1 = getResources().getString(R.string.tvtempsrequisparjour1);
                    EditText ettempsrequisparjour1 = (EditText)findViewById(R.id.ettempsrequisparjour1);
                    String dataETtempsrequisparjour1 = ettempsrequisparjour1.getText().toString();

                    String dataTVtempsnetparjour1 = getResources().getString(R.string.tvtempsnetparjour1);
                    EditText ettempsnetparjour1 = (EditText)findViewById(R.id.ettempsnetparjour1);
                    String dataETtempsnetparjour1 = ettempsnetparjour1.getText().toString();

                    String dataTVtempsutileparjour1 = getResources().getString(R.string.tvtempsutileparjour1);
                    EditText ettempsutileparjour1 = (EditText)findViewById(R.id.ettempsutileparjour1);
                    String dataETtempsutileparjour1 = ettempsutileparjour1.getText().toString();

                    String dataTVtauxdisponibilite1 = getResources().getString(R.string.tvtauxdisponibilite1);
                    EditText ettauxdisponibilite1 = (EditText)findViewById(R.id.ettauxdisponibilite1);
                    String dataETtauxdisponibilite1 = ettauxdisponibilite1.getText().toString();

                    String dataTVtauxqualite1 = getResources().getString(R.string.tvtauxqualite1);
                    EditText ettauxqualite1 = (EditText)findViewById(R.id.ettauxqualite1);
                    String dataETtauxqualite1 = ettauxqualite1.getText().toString();

                    String dataTVtrs1 = getResources().getString(R.string.tvtrs1);
                    EditText ettrs1 = (EditText)findViewById(R.id.ettrs1);
                    String dataETtrs1 = ettrs1.getText().toString();

                    // TAB 2
                    String datatitletab2 = getResources().getString(R.string.titletab2);

                    // The takt section reports the net time typed on the takt page, which may
                    // differ from the first page's result.
                    String dataTVtempsnetparjour2 = getResources().getString(R.string.tvtempsnetparjour2);
                    EditText ettempsnetparjour2 = (EditText)findViewById(R.id.ettempsnetparjour2);
                    String dataETtempsnetparjour2 = ettempsnetparjour2.getText().toString();

                    String dataTVbesoinannuel2 = getResources().getString(R.string.tvbesoinannuel2);
                    EditText etbesoinannuel2 = (EditText)findViewById(R.id.etbesoinannuel2);
                    String dataETbesoinannuel2 = etbesoinannuel2.getText().toString();

                    String dataTVjourstravailles2 = getResources().getString(R.string.tvjourstravailles2);
                    EditText etjourstravailles2 = (EditText)findViewById(R.id.etjourstravailles2);
                    String dataETjourstravailles2 = etjourstravailles2.getText().toString();

                    String dataTVcmj2 = getResources().getString(R.string.tvcmj2);
                    EditText etcmj2 = (EditText)findViewById(R.id.etcmj2);
                    String dataETcmj2 = etcmj2.getText().toString();

                    String dataTVtakttime2 = getResources().getString(R.string.tvtakttime2);
                    EditText ettakttime2 = (EditText)findViewById(R.id.ettakttime2);
                    String dataETtakttime2 = ettakttime2.getText().toString();

                    // TAB 3
                    String datatitletab3 = getResources().getString(R.string.titletab3);

                    // The resource section likewise reports the values typed on its own page,
                    // including the takt time entered there.
                    String dataTVtempsnetparjour3 = getResources().getString(R.string.tvtempsnetparjour3);
                    EditText ettempsnetparjour3 = (EditText)findViewById(R.id.ettempsnetparjour3);
                    String dataETtempsnetparjour3 = ettempsnetparjour3.getText().toString();

                    String dataTVtakttime3 = getResources().getString(R.string.tvtakttime3);
                    EditText ettakttime3 = (EditText)findViewById(R.id.ettakttime3);
                    String dataETtakttime3 = ettakttime3.getText().toString();

                    String dataTVcapacitejour3 = getResources().getString(R.string.tvcapacitejour3);
                    EditText etcapacitejour3 = (EditText)findViewById(R.id.etcapacitejour3);
                    String dataETcapacitejour3 = etcapacitejour3.getText().toString();

                    String dataTVressources3 = getResources().getString(R.string.tvressources3);
                    EditText etressources3 = (EditText)findViewById(R.id.etressources3);
                    String dataETressources3 = etressources3.getText().toString();

                    // TAB 4
                    String datatitletab4 = getResources().getString(R.string.titletab4);

                    String dataTVcmj4 = getResources().getString(R.string.tvcmj4);
                    EditText etcmj4 = (EditText)findViewById(R.id.etcmj4);
                    String dataETcmj4 = etcmj4.getText().toString();

                    String dataTVstocksecu4 = getResources().getString(R.string.tvstocksecu4);
                    EditText etstocksecu4 = (EditText)findViewById(R.id.etstocksecu4);
                    String dataETstocksecu4 = etstocksecu4.getText().toString();

                    String dataTVencours4 = getResources().getString(R.string.tvencours4);
                    EditText etencours4 = (EditText)findViewById(R.id.etencours4);
                    String dataETencours4 = etencours4.getText().toString();

                    String dataTVtaillecontainer4 = getResources().getString(R.string.tvtaillecontainer4);
                    EditText ettaillecontainer4 = (EditText)findViewById(R.id.ettaillecontainer4);
                    String dataETtaillecontainer4 = ettaillecontainer4.getText().toString();

                    String dataTVkanbanlancement4 = getResources().getString(R.string.tvkanbanlancement4);
                    EditText etkanbanlancement4 = (EditText)findViewById(R.id.etkanbanlancement4);
                    String dataETkanbanlancement4 = etkanbanlancement4.getText().toString();

                    String dataTVkanbanmini4 = getResources().getString(R.string.tvkanbanmini4);
                    EditText etkanbanmini4 = (EditText)findViewById(R.id.etkanbanmini4);
                    String dataETkanbanmini4 = etkanbanmini4.getText().toString();

                    String dataTVkanbanencours4 = getResources().getString(R.string.tvkanbanencours4);
                    EditText etkanbanencours4 = (EditText)findViewById(R.id.etkanbanencours4);
                    String dataETkanbanencours4 = etkanbanencours4.getText().toString();

                    String dataTVsommekanban4 = getResources().getString(R.string.tvsommekanban4);
                    EditText etsommekanban4 = (EditText)findViewById(R.id.etsommekanban4);
                    String dataETsommekanban4 = etsommekanban4.getText().toString();

                    // Sections follow the page order. Each is headed by its page title and a colon
                    // and followed by two blank lines. Every entry is a label, a space, the field
                    // text and a newline.
                    String alldata =    datatitletab1+" : \n"+
                                        dataTVtempstotal1+" "+dataETtempstotal1+"\n"+
                                        dataTVarretimprevus1+" "+dataETarretsimprevus1+"\n"+
                                        dataTVarretsplanifies1+" "+dataETarretsplanifies1+"\n"+
                                        dataTVarretsnonqualite1+" "+dataETarretsnonqualite1+"\n"+
                                        dataTVtempsrequisparjour1+" "+dataETtempsrequisparjour1+"\n"+
                                        dataTVtempsnetparjour1+" "+dataETtempsnetparjour1+"\n"+
                                        dataTVtempsutileparjour1+" "+dataETtempsutileparjour1+"\n"+
                                        dataTVtauxdisponibilite1+" "+dataETtauxdisponibilite1+"\n"+
                                        dataTVtauxqualite1+" "+dataETtauxqualite1+"\n"+
                                        dataTVtrs1+" "+dataETtrs1+"\n"+
                                        "\n"+
                                        "\n"+
                                        datatitletab2+" : \n"+
                                        dataTVtempsnetparjour2+" "+dataETtempsnetparjour2+"\n"+
                                        dataTVbesoinannuel2+" "+dataETbesoinannuel2+"\n"+
                                        dataTVjourstravailles2+" "+dataETjourstravailles2+"\n"+
                                        dataTVcmj2+" "+dataETcmj2+"\n"+
                                        dataTVtakttime2+" "+dataETtakttime2+"\n"+
                                        "\n"+
                                        "\n"+
                                        datatitletab3+" : \n"+
                                        dataTVtempsnetparjour3+" "+dataETtempsnetparjour3+"\n"+
                                        dataTVtakttime3+" "+dataETtakttime3+"\n"+
                                        dataTVcapacitejour3+" "+dataETcapacitejour3+"\n"+
                                        dataTVressources3+" "+dataETressources3+"\n"+
                                        "\n"+
                                        "\n"+
                                        datatitletab4+" : \n"+
                                        dataTVcmj4+" "+dataETcmj4+"\n"+
                                        dataTVstocksecu4+" "+dataETstocksecu4+"\n"+
                                        dataTVencours4+" "+dataETencours4+"\n"+
                                        dataTVtaillecontainer4+" "+dataETtaillecontainer4+"\n"+
                                        dataTVkanbanlancement4+" "+dataETkanbanlancement4+"\n"+
                                        dataTVkanbanmini4+" "+dataETkanbanmini4+"\n"+
                                        dataTVkanbanencours4+" "+dataETkanbanencours4+"\n"+
                                        dataTVsommekanban4+" "+dataETsommekanban4+"\n";

                    // No recipient or subject is set, unlike the contact item, so the user picks
                    // them in the sending app.
                    Intent EmailSend = new Intent(Intent.ACTION_SEND);
                    EmailSend.setType("plain/text");
                    EmailSend.putExtra(android.content.Intent.EXTRA_TEXT, alldata);
                    this.startActivity(EmailSend);
                    handled = true;
                break;
            }

		// Items this activity does not handle go to the parent, so its own menu handling still
		// runs.
		if (!handled) {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	// ----------------------------------------------------------------------------------------
	// Adaptateur du pager : la page d'accueil puis les quatre onglets de calcul
	private class MyPagerAdapter extends PagerAdapter {
		/**
		 * pages and titles are matched by index, so they must keep the same length and order.
		 * getCount reads pages only, so a shorter titles array would make getPageTitle throw.
		 * Being an inner class, the adapter uses the activity's getString and getLayoutInflater.
		 */
		private final int[] pages = { R.layout.home, R.layout.tempsnet,
				R.layout.takttime, R.layout.ressources, R.layout.kanbans };
		private final int[] titles = { R.string.titlehome, R.string.titletab1,
				R.string.titletab2, R.string.titletab3, R.string.titletab4 };

		// Les pages et leurs titres viennent de l'activite : l'argument ne sert pas.
		MyPagerAdapter(Context context) {
		}

		@Override
		public int getCount() {
			// Five pages, all kept attached by the offscreen limit of six set in onCreate.
			return pages.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Resolved from the activity's resources whenever the indicator asks for a tab label.
			return getString(titles[position]);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated with the container as parent for its layout parameters, but not attached;
			// the next line performs the single addView.
			View page = getLayoutInflater().inflate(pages[position], container, false);
			container.addView(page);
			// The page view itself serves as the key the pager stores for this position.
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem added, using the key it returned.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// An identity check is enough, because the key returned by instantiateItem is the page
			// view itself.
			return view == object;
		}
	}
}
