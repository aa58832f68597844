/*
 * Runs a compound-interest calculator screen. onCreate binds the inputs, attaches input filters
 * and change listeners, and wires the calculate button, which validates the fields, walks the
 * compounding terms and builds an HTML table. showHtml inflates a fresh WebView and loads that
 * table, and its share icon calls sharePdf, which prints the current webView to a file through
 * PdfExporter and offers it to other apps. periodMode, hintText and unitLabel are shared state:
 * the radio group sets them and the calculate handler reads them. Any edit to an input, the
 * spinner or the mode hides the shown result, so a visible table always matches the current
 * inputs.
 */
package calculator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class CompoundInterest extends AppCompatActivity
{

	EditText principalInput;
	EditText rateInput;
	EditText yearsInput;
	EditText compoundInput;
	RadioGroup modeGroup;
	WebView webView;
	RelativeLayout resultContainer;
	Button calculateButton;
	ScrollView scrollView;
	/**
	 * 1 means the duration field holds years and 2 means months; the calculate handler picks its
	 * compounding loop from this value.
	 */
	int periodMode;
	/**
	 * Set in sharePdf just before the file is named, so each export gets its own file name.
	 */
	long timestamp;
	Toolbar toolbar;
	AppBarLayout appBar;
	LinearLayout resultLayout;
	String label;
	String subtitle;
	/**
	 * hintText is the toast shown when the duration field fails validation, and unitLabel labels
	 * the duration row of the summary; both follow periodMode.
	 */
	String hintText;
	String unitLabel;
	PreferenceStore appConfig;

	public CompoundInterest() 
	{
		this.periodMode = 1;
		this.label = "";
		this.subtitle = "";
		this.hintText = "Enter Number Of Years";
		this.unitLabel = "Number Of Years";
		this.appConfig = new PreferenceStore();
	}

	/**
	 * Characters that charFilter refuses when they are typed one at a time.
	 */
	private String invalidChars = "~^|', -";

	/**
	 * Returning an empty string drops the incoming text, and returning null keeps it. A source is
	 * refused when it occurs as a run inside invalidChars, so a typed comma or minus is dropped
	 * while a pasted "12" passes.
	 */
	private InputFilter charFilter = new InputFilter()
	{

			@Override
			public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend )
			{

				if ( ( source != null ) && ( invalidChars.contains( "" + source ) ) )
				{
					return "";
				}
				// This blocks a second point when the text of the field being edited, outside
				// the replaced range, already holds one.
				if ( source != null && ( "" + dest.subSequence( 0, dstart ) + dest.subSequence( dend, dest.length() ) ).contains( "." ) && ( "" + source ).equals( "." ) )
				{
					return "";

				}
				return null;
			}

	};

	/**
	 * Must run on a thread with a Looper, because requireNonNull throws otherwise, and only after
	 * showHtml has set webView. The progress dialog cannot be cancelled, so each outcome dismisses
	 * it: the success runnable, onWriteFailed and the IOException handler.
	 */
	public void sharePdf()
	{

		//--- Get the handler for the current thread... ---//
		Looper looper = Looper.myLooper();
		Objects.requireNonNull( looper );
		final Handler handler = new Handler( looper );

		final ProgressDialog progress = new ProgressDialog( this );
		progress.setMessage( "PDF Generating..." );
		progress.setCancelable( false );
		progress.show();


		final String packageName = getApplicationContext().getPackageName();
		
		try	
		{
			timestamp = System.currentTimeMillis();
			File dir = getExternalFilesDir( "temp" );
			if ( !dir.exists() )
			{
				dir.mkdir();
			}

			// The millisecond timestamp keeps successive exports from reusing a name; if the file
			// still exists it is deleted and recreated empty.
			final String filename = "Compound_interest" + timestamp + ".pdf";
			final String path = dir.getPath();
			final File pdfFile = new File( path, filename );

			if ( pdfFile.exists() )
			{
				pdfFile.delete();
				pdfFile.createNewFile();
			}
			else
			{

				pdfFile.createNewFile();
			}

			// The adapter prints whatever page webView holds now, so the PDF shows the most
			// recently calculated table.
			PrintDocumentAdapter documentAdapter = webView.createPrintDocumentAdapter( filename );
			Context context = getApplicationContext();

			PdfExporter keyboardHelper 
				= new PdfExporter( context, documentAdapter, pdfFile );

			keyboardHelper.export( new PdfExporter.PdfExportCallback(){

				@Override
				public void onSuccess() 
				{

					// The share step is posted half a second later on the Looper thread captured
					// above, not run directly inside the export callback.
					handler.postDelayed( new Runnable(){

						@Override
						public void run() 
						{

							// The authority string is the package name plus ".provider";
							// getUriForFile looks the provider up by that exact string.
							Uri apkURI 
								= FileProvider.getUriForFile( CompoundInterest.this, packageName + ".provider", pdfFile );

							System.out.println("pdfFile : "+pdfFile);

							Intent shareIntent = new Intent( Intent.ACTION_SEND );
							shareIntent.putExtra( Intent.EXTRA_SUBJECT, CommonUtils.getShareSubject( CompoundInterest.this ) );
							shareIntent.setType( "application/pdf" );
							shareIntent.putExtra( Intent.EXTRA_STREAM, apkURI );
							shareIntent.putExtra( Intent.EXTRA_TEXT, ( "" + CommonUtils.getShareText( CompoundInterest.this ) ) );
							startActivity( Intent.createChooser( shareIntent, "Share Via" ) );

							progress.dismiss();
							
							
						}

					}, 500 );

				}

				@Override
				public void onWriteFailed()
				{
					progress.dismiss();
					Toast.makeText( CompoundInterest.this, "Sorry please try again...", Toast.LENGTH_SHORT ).show();
				}
			} );

		}
		catch ( IOException e )
		{
			e.printStackTrace();
			System.out.println( "dir==" + e );
			progress.dismiss();
			Toast.makeText( CompoundInterest.this, "Sorry please try again...", Toast.LENGTH_SHORT ).show();
		}

	}

	/**
	 * Each call discards the previous result view and inflates a new one, so webView always points
	 * at the newest WebView, which is the one sharePdf prints.
	 */
	public void showHtml( String html )
	{

		resultContainer.removeAllViews();

		LayoutInflater inflater = ( LayoutInflater ) getApplicationContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View view = inflater.inflate( LayoutIds.resultWebView, null );
		// Every input listener hides resultLayout again, so it stays visible only until the next
		// edit.
		resultLayout.setVisibility( View.VISIBLE );
		resultContainer.addView( view );

		webView = ( WebView ) view.findViewById( ViewIds.webView );

		ImageView shareFile = ( ImageView ) findViewById( ViewIds.shareImage );

		webView.getSettings().setJavaScriptEnabled( true );
		WebChromeClient myweb = new WebChromeClient();
		webView.setWebChromeClient( myweb );
		webView.getSettings().setAppCacheEnabled( true );
		// onPageFinished waits 100 ms so the page can lay out, then scrolls to the bottom of the
		// calculate button, bringing the top of the table into view.
		webView.setWebViewClient( new WebViewClient(){

				@Override
				public void onPageFinished( WebView view, String url )
				{

					new Handler().postDelayed( new Runnable(){

							@Override
							public void run()
							{

								scrollView.scrollTo( 0, calculateButton.getBottom() );

							}
						}, 100 );


				}

				@Override
				public void onPageStarted( WebView view, String url, Bitmap favicon )
				{
					super.onPageStarted( view, url, favicon );

				}

				@Override
				public void onReceivedError( WebView view, int errorCode, String description, String failingUrl )
				{

				}

				// Returning true stops the WebView from following any link in the loaded page.
				@Override
				public boolean shouldOverrideUrlLoading( WebView view, String url )
				{
					return true;
				}
			} );
		webView.loadDataWithBaseURL( "same://ur/l/tat/does/not/work/compound", html, "text/html", "UTF-8", null );

		// The share icon lives outside the inflated view, so its listener is set again on every
		// call and always starts sharePdf for the current table.
		shareFile.setOnClickListener( new View.OnClickListener(){

				@Override
				public void onClick( View v )
				{ 
					if ( Build.VERSION.SDK_INT < 23 )
					{

						sharePdf();

					}

					else
					{

						sharePdf();

					}

				}
			} );
	}

	



	/**
	 * Paints the toolbar and app bar with the stored theme colour; onCreate must bind both views
	 * before this runs.
	 */
	public void applyTheme(){
		toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
		appBar.setBackgroundColor(CommonUtils.getThemeColor(this));
	}



	
	
    @Override
    public void onBackPressed() {
		
			finish();
			
    }

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( LayoutIds.activityCompoundInterest );
		// Installs a VM policy built with no detections, replacing any VM policy set before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy( builder.build() );

		toolbar = ( Toolbar ) findViewById( ViewIds.toolbar );
		appBar = ( AppBarLayout ) findViewById( ViewIds.appBar ); 
		setSupportActionBar( toolbar );
		getSupportActionBar().setDisplayHomeAsUpEnabled( true );

		getSupportActionBar().setDisplayShowHomeEnabled( true );

		// The empty-string prefix turns a null stored title into the text "null" instead of
		// throwing.
		toolbar.setTitle( "" + appConfig.readString( CompoundInterest.this, "fess_title" ) );
		getSupportActionBar().setTitle( "" + appConfig.readString( CompoundInterest.this, "fess_title" ) );
		resultLayout = ( LinearLayout ) findViewById( ViewIds.resultLayout );
		resultLayout.setVisibility( View.GONE );
		principalInput = ( EditText ) findViewById( ViewIds.principalInput );
		rateInput = ( EditText ) findViewById( ViewIds.rateInput );
		yearsInput = ( EditText ) findViewById( ViewIds.durationInput );
		compoundInput = ( EditText ) findViewById( ViewIds.compoundInput );
		calculateButton = ( Button ) findViewById( ViewIds.calculateButton );
		modeGroup = ( RadioGroup ) findViewById( ViewIds.modeGroup );
		resultContainer = ( RelativeLayout ) findViewById( ViewIds.resultContainer );
		scrollView = ( ScrollView ) findViewById( ViewIds.scrollView );

		// The calculate handler compares the selected item text against these labels, so the
		// strings here and there must stay identical.
		final Spinner compoundSpinner = ( Spinner ) findViewById( ViewIds.compoundSpinner );

		final String[] items = new String[]{ "Yearly", "Half Yearly", "Quarterly", "Monthly", "Custom Compound" };
		ArrayAdapter adapter = new ArrayAdapter( this, android.R.layout.simple_spinner_item, items );

		adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
		compoundSpinner.setAdapter( adapter );

		// Switching mode replaces the spinner adapter. Years offers five intervals including
		// Custom Compound, and months offers four, so the custom field and position 4 exist only
		// in years mode. Each branch also empties and hides the custom field and clears the old
		// result.
		modeGroup.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener(){


				@Override
				public void onCheckedChanged( RadioGroup group, int checkedId )
				{

					if ( checkedId == ViewIds.yearsOption )
					{

						periodMode = 1;
						compoundInput.setText( "" );
						compoundInput.setVisibility( View.GONE );
						yearsInput.setHint( "Number of Years" );
						hintText = "Enter Number Of Years";
						unitLabel = "Number Of Years";

						final String[] items = new String[]{ "Yearly", "Half Yearly", "Quarterly", "Monthly", "Custom Compound" };
						ArrayAdapter adapter = new ArrayAdapter( CompoundInterest.this, android.R.layout.simple_spinner_item, items );

						adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
						compoundSpinner.setAdapter( adapter );
						resultContainer.removeAllViews();
						resultLayout.setVisibility( View.GONE );

					}

					else if ( checkedId == ViewIds.monthsOption )
					{

						periodMode = 2;
						compoundInput.setText( "" );
						compoundInput.setVisibility( View.GONE );
						yearsInput.setHint( "Number of Months" );
						hintText = "Enter Number Of Months";
						unitLabel = "Number Of Months";

						final String[] items = new String[]{ "Yearly", "Half Yearly", "Quarterly", "Monthly" };
						ArrayAdapter adapter = new ArrayAdapter( CompoundInterest.this, android.R.layout.simple_spinner_item, items );
						adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
						compoundSpinner.setAdapter( adapter );
						resultContainer.removeAllViews();
						resultLayout.setVisibility( View.GONE );

					}

				}
			} );

		// All four watchers hide the result on every change, so a shown table never disagrees with
		// the fields.
		principalInput.addTextChangedListener( new TextWatcher(){

				@Override
				public void afterTextChanged( Editable s )
				{
				}

				@Override
				public void beforeTextChanged( CharSequence s, int start, int count, int after )
				{

				}

				@Override
				public void onTextChanged( CharSequence s, int start, int before, int count )
				{

					resultContainer.removeAllViews();
					resultLayout.setVisibility( View.GONE );
				}

			} );

		rateInput.addTextChangedListener( new TextWatcher(){

				@Override
				public void afterTextChanged( Editable s )
				{
				}

				@Override
				public void beforeTextChanged( CharSequence s, int start, int count, int after )
				{

				}

				@Override
				public void onTextChanged( CharSequence s, int start, int before, int count )
				{

					resultContainer.removeAllViews();
					resultLayout.setVisibility( View.GONE );
				}

			} );

		yearsInput.addTextChangedListener( new TextWatcher(){

				@Override
				public void afterTextChanged( Editable s )
				{
				}

				@Override
				public void beforeTextChanged( CharSequence s, int start, int count, int after )
				{

				}

				@Override
				public void onTextChanged( CharSequence s, int start, int before, int count )
				{
					resultContainer.removeAllViews();
					resultLayout.setVisibility( View.GONE );
				}

			} );

		compoundInput.addTextChangedListener( new TextWatcher(){

				@Override
				public void afterTextChanged( Editable s )
				{
				}

				@Override
				public void beforeTextChanged( CharSequence s, int start, int count, int after )
				{

				}

				@Override
				public void onTextChanged( CharSequence s, int start, int before, int count )
				{
					resultContainer.removeAllViews();
					resultLayout.setVisibility( View.GONE );
				}

			} );

		// Filters run in array order, with charFilter first. Principal allows up to 10 integer
		// digits and the other fields 3, each with 2 decimals; see DecimalInputFilter for how
		// those limits are reached.
		principalInput.setFilters( new InputFilter[]{ charFilter, new DecimalInputFilter( 10, 2 ) } );
		rateInput.setFilters( new InputFilter[]{ charFilter, new DecimalInputFilter( 3, 2 ) } );
		yearsInput.setFilters( new InputFilter[]{ charFilter, new DecimalInputFilter( 3, 2 ) } );
		compoundInput.setFilters( new InputFilter[]{ charFilter, new DecimalInputFilter( 3, 2 ) } );


		compoundSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){

				@Override
				public void onItemSelected( AdapterView<?> parent, android.view.View view, int position, long id )
				{

					// Position 4 is Custom Compound, which only the years list contains. Any other
					// choice hides and empties the custom field, so validation skips it.
					if ( position == 4 )
					{

						compoundInput.setVisibility( View.VISIBLE );
						compoundInput.setText( "" );

					}

					else
					{

						compoundInput.setVisibility( View.GONE );
						compoundInput.setText( "" );

					}

					resultContainer.removeAllViews();
					resultLayout.setVisibility( View.GONE );

				}

				@Override
				public void onNothingSelected( AdapterView<?> parentView )
				{

				}

			} );

		calculateButton.setOnClickListener( new View.OnClickListener(){

				@Override
				public void onClick( View p1 )
				{

					// Each later check requires isValid, so only the first bad field gets focus
					// and a toast. Inside a condition, the string checks come before
					// Float.parseFloat and || stops early, so an empty field or a lone point never
					// reaches the parser.
					boolean isValid = true;

					// A value below 0.01 also fails. For example, "0" or "0.00" is rejected even
					// though the filters allow it.
					if ( principalInput.getText().toString().length() > 10 || principalInput.getText().toString().trim().length() == 0 || principalInput.getText().toString().equals( "." ) || principalInput.getText().toString().contains( "," ) || Float.parseFloat( principalInput.getText().toString() ) < 0.01 )
					{

						isValid = false;
						principalInput.requestFocus();
						Toast.makeText( CompoundInterest.this, "Enter Principal Amount", Toast.LENGTH_SHORT ).show();

					}

					if ( isValid && ( rateInput.getText().toString().length() > 5 || rateInput.getText().toString().trim().length() == 0 || rateInput.getText().toString().equals( "." ) || rateInput.getText().toString().contains( "," ) || Float.parseFloat( rateInput.getText().toString() ) < 0.01 ) )
					{

						isValid = false;
						rateInput.requestFocus();
						Toast.makeText( CompoundInterest.this, "Enter Annual Interest Rate in (%)", Toast.LENGTH_SHORT ).show();

					}

					if ( isValid && ( yearsInput.getText().toString().length() > 3 || yearsInput.getText().toString().trim().length() == 0 || yearsInput.getText().toString().equals( "." ) || yearsInput.getText().toString().contains( "," ) || Float.parseFloat( yearsInput.getText().toString() ) < 0.01 ) )
					{

						isValid = false;
						yearsInput.requestFocus();
						Toast.makeText( CompoundInterest.this, "" + hintText, Toast.LENGTH_SHORT ).show();

					}

					// The custom term count is checked only while its field is visible, and it may
					// have at most two characters, such as "12" or ".5".
					if ( isValid && compoundInput.getVisibility() == View.VISIBLE && ( compoundInput.getText().toString().length() > 2 || compoundInput.getText().toString().trim().length() == 0 || compoundInput.getText().toString().equals( "." ) || compoundInput.getText().toString().contains( "," ) || Float.parseFloat( compoundInput.getText().toString() ) < 0.01 ) )
					{

						isValid = false;
						compoundInput.requestFocus();
						Toast.makeText( CompoundInterest.this, "Enter Compound Time", Toast.LENGTH_SHORT ).show();

					}

					if ( isValid )
					{

						float step;
						int index;
						float percent;
						float interest;
						float principal;
						float rate;
						String intervalLabel;

						principal = Float.parseFloat( principalInput.getText().toString() );
						rate = Float.parseFloat( rateInput.getText().toString() );
						// percent holds the duration in years or months, not a rate; in years mode
						// it is later turned into a count of terms.
						percent = Float.parseFloat( yearsInput.getText().toString() );

						index = periodMode;
						step = 0;
						interest = 0;
						intervalLabel = "";

						// Each interval turns the annual rate into a per-term rate and sets step,
						// the number of months in one term, which only the months loop reads. For
						// example, Quarterly at 12 % gives 3 % per term and a step of 3. Custom
						// Compound divides by the entered count and leaves step at 0, but that
						// item appears only in years mode.
						if ( compoundSpinner.getSelectedItem().equals( "Yearly" ) )
						{

							step = 12;
							intervalLabel = "Yearly Interest";

						}

						else if ( compoundSpinner.getSelectedItem().equals( "Half Yearly" ) )
						{

							rate = rate / 2;
							step = 6;
							intervalLabel = "Half Yearly Interest";

						}

						else if ( compoundSpinner.getSelectedItem().equals( "Quarterly" ) )
						{

							rate = rate / 4;
							step = 3;
							intervalLabel = "Quarterly Interest";

						}

						else if ( compoundSpinner.getSelectedItem().equals( "Monthly" ) )
						{

							rate = rate / 12;
							step = 1;
							intervalLabel = "Monthly Interest";

						}

						else if ( compoundSpinner.getSelectedItem().equals( "Custom Compound" ) )
						{

							float customRate = Float.parseFloat( compoundInput.getText().toString() );

							rate = rate / customRate;
							intervalLabel = "Custom Compound";

						}

						// The table opens with a caption and a header row. The loop for the
						// current mode appends the term rows, and the summary rows follow.
						String html = "<!DOCTYPE html>" + "<html><head><style>caption{border: 2px solid #000000;}" + "table, th, td {border: 2px solid #000000;border-collapse: collapse;" + "color:#000000;padding: 5px;font-size:18px;} </style></head> <body>" + "<table style=width:100%><caption style=color:#000000;font-size:23px;" + "padding: 5px><b>Compound Interest</caption>" + "<tr><th>Compound Interval</th><th>" + intervalLabel + "<th>Principal Amount</th></tr>";

						if ( periodMode == 2 )
						{

							// Months mode: interest is only added every 'step' months
							float nextStep = step;
							float beforeAmount = principal;
							interest = 0;
							int i = 1;

							// For example, 1000 at 12 % quarterly over 7 months gives a rate of 3
							// and a step of 3. Month 3 shows 30.00 and 1030.00, month 6 shows
							// 30.90 and 1060.90, and months 1, 2, 4, 5 and 7 show 0.00. Because i
							// is compared with the float count, 7.5 months stops after month 7.
							while ( i <= percent )
							{

								if ( i == nextStep )
								{

									float currentAmount = ( 1 + rate / 100 ) * beforeAmount;
									// principal still holds the initial amount until the loop
									// ends, so interest is the total earned so far, not just this
									// term's share.
									interest = currentAmount - principal;

									nextStep += step;

									html += "<tr>" + "<td>" + "<b>" + i + "</b>" + "</td>" + "<td>" + "<b>" + "\u20B9" + " " + String.format( "%.2f", ( ( 1 + rate / 100 ) * ( beforeAmount ) - ( beforeAmount ) ) ) + "</b>" + "</td>" + "<td>" + "<b>" + "\u20B9" + " " + String.format( "%.2f", ( ( 1 + rate / 100 ) * ( beforeAmount ) ) ) + "</b>" + "</td>" + "</tr>";
									beforeAmount = currentAmount;

								}

								else
								{

									html += "<tr>" + "<td>" + i + "</td>" + "<td>" + "\u20B9" + " " + String.format( "%.2f", 0.0f ) + "</td>" + "<td>" + "\u20B9" + " " + String.format( "%.2f", ( beforeAmount ) ) + "</td>" + "</tr>";

								}

								i += 1;

							}

							// From here principal holds the final balance, which the Total
							// Principal row prints.
							principal = beforeAmount;

						}

						else if ( periodMode == 1 )
						{

							// monthsPerYear holds the number of terms per year, and percent
							// becomes the total number of terms; for Yearly, percent stays the
							// year count.
							float monthsPerYear;
							int nextYear = 2;

							if ( compoundSpinner.getSelectedItem().equals( "Yearly" ) )
							{

								monthsPerYear = 1;

							}

							else if ( compoundSpinner.getSelectedItem().equals( "Half Yearly" ) )
							{

								monthsPerYear = 2;
								percent = percent * monthsPerYear;

							}

							else if ( compoundSpinner.getSelectedItem().equals( "Quarterly" ) )
							{

								monthsPerYear = 4;
								percent = percent * monthsPerYear;

							}

							else if ( compoundSpinner.getSelectedItem().equals( "Monthly" ) )
							{

								monthsPerYear = 12;
								percent = percent * monthsPerYear;

							}

							else if ( compoundSpinner.getSelectedItem().equals( "Custom Compound" ) )
							{

								monthsPerYear = Float.parseFloat( compoundInput.getText().toString() );
								percent = percent * monthsPerYear;

							}

							else{

								monthsPerYear = 0; }

							// Concatenating the float prints a decimal, for example "(2.0 Terms)"
							// for Half Yearly.
							html += "<tr><td colspan=3 bgcolor=#F0AF00 style=color:#FFFFFF;>" + "<b>" + "Year 1" + " " + "(" + monthsPerYear + " Terms)" + "</td></tr>";

							float beforeAmount = principal;
							interest = 0;
							int i = 1;
							int j = 1;

							// Each pass applies one term. For example, 1000 at 8 % half yearly for
							// 2 years gives a rate of 4 and 4 terms: 1040.00 and 1081.60, then the
							// Year 2 header, then 1124.86 and 1169.86. Any fractional part of the
							// term count is dropped, because i runs only while i <= percent.
							while ( i <= percent )
							{

								float afterAmount = ( 1 + rate / 100 ) * ( beforeAmount );
								float currentInterest = afterAmount - ( beforeAmount );
								interest = afterAmount - principal;

								// j counts the terms within the current year: odd terms get plain
								// rows and even terms grey ones.
								if ( j % 2 != 0 )
								{

									html += "<tr>" + "<td>" + j + "</td>" + "<td>" + "\u20B9" + " " + String.format( "%.2f", ( currentInterest ) ) + "</td>" + "<td>" + "\u20B9" + " " + String.format( "%.2f", ( afterAmount ) ) + "</td>" + "</tr>";

								}

								else
								{

									html += "<tr bgcolor=#808080>" + "<td>" + j + "</td>" + "<td>" + "\u20B9" + " " + String.format( "%.2f", ( currentInterest ) ) + "</td>" + "<td>" + "\u20B9" + " " + String.format( "%.2f", ( afterAmount ) ) + "</td>" + "</tr>";

								}

								j += 1;

								// A year header follows every monthsPerYear terms, except when i
								// equals the final term count; j then restarts at 1 for the new
								// year.
								if ( i != percent && i % monthsPerYear == 0 )
								{

									html += "<tr><td colspan=3 bgcolor=#F0AF00  style=color:#FFFFFF;>" + "<b>" + "Year " + nextYear + " " + "(" + monthsPerYear + " Terms)" + "</td></tr>";

									nextYear += 1;
									j = 1;

								}

								i += 1;
								beforeAmount = afterAmount;

							}

							principal = beforeAmount;

						}

						// Initial Principal and Annual Interest are parsed again from the fields
						// because principal and rate were overwritten above. The duration is shown
						// exactly as typed, labelled by unitLabel.
						html += "<tr>" + "<td colspan=2>" + "<b>" + "Total Principal" + "</td>" + "<td>" + "<b>" + "\u20B9" + " " + String.format( "%.2f", principal ) + "</td>" + "</tr>" + "<tr>" + "<td colspan=2>" + "<b>" + "Initial Principal" + "</td>" + "<td>" + "<b>" + "\u20B9" + " " + String.format( "%.2f", Float.parseFloat( principalInput.getText().toString() ) ) + "</td>" + "</tr>" + "<tr>" + "<td colspan=2>" + "<b>" + "Total interest" + "</td>" + "<td>" + "<b>" + "\u20B9" + " " + String.format( "%.2f", interest ) + "</td>" + "</tr>" + "<tr>" + "<td colspan=2>" + "<b>" + "Annual Interest" + "</td>" + "<td>" + "<b>" + String.format( "%.2f", Float.parseFloat( rateInput.getText().toString() ) ) + " %" + "</td>" + "</tr>" + "<tr>" + "<td colspan=2>" + "<b>" + unitLabel + "</td>" + "<td>" + "<b>" + yearsInput.getText().toString() + "</td>" + "</tr>" + "<tr>" + "<td colspan=2>" + "<b>" + "Compound Interval" + "</td>" + "<td>" + "<b>" + intervalLabel + "</td>" + "</tr>";

						html += "</table></body></html>";


						showHtml( html );

					}

					// Runs whether or not validation passed, so the keyboard closes in both cases.
					CommonUtils.hideKeyboard( CompoundInterest.this, p1 );

				}


			} );

		RelativeLayout adsBanner  = ( RelativeLayout ) findViewById( ViewIds.bannerLayout );
		CardView userDataCard = ( CardView ) findViewById( ViewIds.themeCard );
		// The card and the banner take the same stored theme colour that applyTheme gives the
		// toolbar and app bar.
		userDataCard.setCardBackgroundColor( CommonUtils.getThemeColor( this ) );

		adsBanner.setBackgroundColor( CommonUtils.getThemeColor( this ) );


		applyTheme();

	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{

		int id = item.getItemId();
		// The toolbar's up arrow closes this screen the same way the back button does.
		if ( id == android.R.id.home )
		{
			finish();
		}

		return super.onOptionsItemSelected( item );
	}

	// Limits the number of digits before and after the decimal point
	class DecimalInputFilter implements InputFilter
	{

		private Pattern pattern;

		DecimalInputFilter( int digitsBeforeZero, int digitsAfterZero )
		{

			// With (3, 2) the pattern becomes up to 2 integer digits plus an optional point and up
			// to 1 decimal digit. The bounds are one less than the limits because the pattern is
			// tested before the edit is applied. An empty text or a lone point also matches.
			pattern = Pattern.compile( "[0-9]{0," + ( digitsBeforeZero - 1 ) + "}+((\\.[0-9]{0," + ( digitsAfterZero - 1 ) + "})?)||(\\.)?" );

		}

		@Override
		public CharSequence filter( CharSequence source, int sourceStart, int sourceEnd, Spanned destination, int destinationStart, int destinationEnd )
		{

			// The pattern is tested against destination, the text before the edit, not the text
			// that would result. So "12" accepts a third digit, but once the field holds "123" or
			// "12.34" every further insertion is refused. Deletions still work, because returning
			// "" for an empty source inserts nothing either way.
			Matcher matcher = pattern.matcher( destination );
			if ( !matcher.matches() )
			{
				return "";
			}

			return null;
		}

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		LinearLayout ads_layout = ( LinearLayout ) findViewById( ViewIds.adsLayout );

		// Each resume looks up the ads container again, and add_remove is read only when
		// Main_Daily_Click is stored as something other than 1.
		if ( appConfig.readInt( this, "Main_Daily_Click" ) != 1 )
		{

			appConfig.readBoolean( this, "add_remove" ).booleanValue();

		}

	}


}
