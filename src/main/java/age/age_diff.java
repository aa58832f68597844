/*
 * An Android screen that works in one of two modes, picked by comparing the stored "fess_title"
 * string with "Age Calculator". In age mode one date is entered, and the calculate handler shows
 * the age up to today, running totals from months down to milliseconds, the months and days until
 * the next birthday, and the dates and weekdays of coming birthdays. In the other mode two dates
 * are entered, and setDifference writes the calendar gap between them into shared fields that the
 * handler then displays. Every field is checked by isValidDate before any result appears. The
 * share button draws the visible result layout into a JPEG and sends it through a FileProvider
 * URI, and the clear button hides the results and empties the inputs.
 */
package age;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import calculation.KeyboardHelper;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * The mode is read again from the preference store on each share and calculate click. The
 * second-date inputs, however, are hidden only once, in onCreate.
 */
public class age_diff extends androidx.appcompat.app.AppCompatActivity {


	/**
	 * resultLayout is the view drawn for sharing in two-date mode. ageLayout is drawn in age mode,
	 * is made visible by a successful age calculation, and is hidden again by clear.
	 */
	LinearLayout resultLayout;
	LinearLayout ageLayout;


	/**
	 * Hidden at start and by clear, and shown only after both dates pass isValidDate.
	 */
	LinearLayout differenceLayout;



	/**
	 * Supplies the fess_title string that sets the toolbar title and picks the mode.
	 */
	PreferenceStore settings;


	/**
	 * In age mode these hold the months and days until the next birthday. The calculate handler
	 * works them out, and they are shown in yearResultText and dayResultText.
	 */
	int yearDiff;
	int dayDiff;
	/**
	 * Gives the date shown in branding and, in age mode, the slash-separated years/months/days
	 * string that the calculate handler splits.
	 */
	KeyboardHelper calculator;
	/**
	 * First date as typed, with month counted from 1. Each Calendar call below subtracts 1,
	 * because Calendar months start at 0.
	 */
	int day, month, year;
	/**
	 * Second date as typed. It is only parsed and used in two-date mode.
	 */
	int secondDay, secondMonth, secondYear;
	/**
	 * Only setDifference writes these, and the two-date branch reads them straight after calling
	 * it in the same click.
	 */
	long diffDays, diffMonths, diffYears;

	/**
	 * Indexed with Calendar.DAY_OF_WEEK minus 1, since Calendar numbers SUNDAY as 1 through
	 * SATURDAY as 7, which maps onto positions 0 to 6 here.
	 */
	String[] weekdays = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

	/**
	 * Returns true only when the trimmed text is exactly as long as the dd/MM/yyyy pattern and
	 * parses under that pattern with strict checking. Callers build the text from the typed day,
	 * month and year.
	 */
	public boolean isValidDate(String inDate) {

		if (inDate == null) {
			return false;
		}

		//set the format to use as a constructor argument
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// The pattern is 10 characters long, so day and month must arrive as two characters each
		// and the year as four. For example, "05/03/99" has 8 characters and is rejected here
		// before parsing.
		if (inDate.trim().length() != dateFormat.toPattern().length()) {
			return false;
		}

		// With leniency off, an impossible date such as 31/02/2020 throws ParseException instead
		// of rolling over into March, so it returns false.
		dateFormat.setLenient(false);

		try {
			//parse the inDate parameter
			dateFormat.parse(inDate.trim());
		} catch (ParseException pe) {
			return false;
		}
		return true;

	}
	/**
	 * Splits the span from "from" to "to" into whole years, leftover months and leftover days. It
	 * expects from to be no later than to, and both callers make sure of this. Example: 31 January
	 * 2020 to 1 March 2020 starts at 2 months, drops to 1 because day 1 is before day 31, and
	 * gives mid 29 February 2020 and 1 day. The result is 0 years, 1 month, 1 day.
	 */
	private void setDifference(Calendar from, Calendar to) {
		int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
		// The last month is counted only if the day of month in "to" has reached the day in
		// "from". Otherwise that month is not yet complete.
		if (to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
			months--;
		}
		// Cloning keeps the caller's calendar unchanged. Adding months clamps to the end of a
		// shorter month, which is how 31 January plus one month lands on 29 February in a leap
		// year.
		Calendar mid = (Calendar) from.clone();
		mid.add(Calendar.MONTH, months);
		diffYears = months / 12;
		diffMonths = months % 12;
		// The days left after the whole months come from the millisecond gap divided by one day,
		// with the remainder dropped. Both callers pass UTC calendars cleared to midnight, so the
		// gap is a whole number of days.
		diffDays = (to.getTimeInMillis() - mid.getTimeInMillis()) / 86400000L;
	}

	/**
	 * Characters that typed input may not contain: tilde, caret, bar, apostrophe, comma, dot,
	 * minus and space.
	 */
	private String blockedChars = "~^|',.- ";
	private InputFilter blockedCharFilter = new InputFilter() {

		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {

			// The inserted text is dropped when it appears as one piece inside blockedChars, so
			// typing any one of those characters is blocked. An empty source, as on deletion, also
			// matches, but it is replaced by the same empty text, so deleting still works.
			if (source != null && blockedChars.contains("" + source)) {
				return "";
			}
			return null;

		}
	};

	/**
	 * Shows a progress dialog, then on a later pass renders the given layout to a JPEG in the
	 * app's external files and opens a share chooser with it. The layout must already be measured,
	 * because its current width and height size the bitmap.
	 */
	public void shareAsImage(final LinearLayout sharelayout) {

		CommonUtils.showProgressDialog(age_diff.this, "Loading... Please Wait", Boolean.FALSE).show();

		final String appPackageName = getApplicationContext().getPackageName();
		// The 10 ms delay lets this call return so the progress dialog can appear before the
		// drawing and file work runs on the UI thread.
		sharelayout.postDelayed(new Runnable() {
			public void run() {

				// ARGB_8888 keeps full colour. The canvas draws the layout as it is on screen,
				// including any views it currently holds.
				Bitmap bitmap = Bitmap.createBitmap(sharelayout.getWidth(), sharelayout.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				sharelayout.draw(canvas);
				System.out.println("========click");
				// Creates the "temp" folder if it is not there.
				File image_folder = getExternalFilesDir("temp");
				if (!image_folder.exists()) {
					image_folder.mkdir();
				}

				// The same file name is used each time, so each share deletes and replaces the
				// previous image.
				File photo = new File(image_folder.getPath(), "Image-age.jpg");
				if (photo.exists()) {
					photo.delete();
				}
				try {

					FileOutputStream fout = new FileOutputStream(photo);

					// The finally block closes the stream even when compress or flush throws. The
					// outer catch then logs the error and the chooser is skipped.
					try {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
						fout.flush();
					} finally {
						fout.close();
					}

					if (photo.exists()) {
						// The authority is the package name plus ".provider", so a provider with
						// exactly that authority must cover this folder, or getUriForFile throws
						// into the catch below.
						Uri uri = FileProvider.getUriForFile(age_diff.this, appPackageName + ".provider", photo);
						Intent sharingIntent = new Intent();
						sharingIntent.setAction(Intent.ACTION_SEND);
						String shareBody = CommonUtils.getShareText(age_diff.this);
						sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.getAppName(age_diff.this));
						sharingIntent.setType("image/*");
						sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
						sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + shareBody);
						startActivity(Intent.createChooser(sharingIntent, "Share"));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Placed after the try/catch, so the dialog is dismissed whether or not the file
				// was written and shared.
				CommonUtils.progressDialog.dismiss();

			}
		}, 10);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds a VM policy with no checks turned on and installs it, replacing whatever VM
		// policy was set before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		setContentView(LayoutIds.activity_age_diff);


		settings = new PreferenceStore();

		calculator = new KeyboardHelper();


		Toolbar toolbar = findViewById(ViewIds.toolbar);
		// The same stored title labels both the toolbar and the action bar that is built from it.
		toolbar.setTitle("" + settings.readString(age_diff.this, "fess_title"));
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle("" + settings.readString(age_diff.this, "fess_title"));
		// Shows the up arrow. Its click arrives in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		toolbar.setBackgroundColor(CommonUtils.getThemeColor(age_diff.this));

		final TextView calculateButton = findViewById(ViewIds.calculateButton);

		final CardView secondDateCard = findViewById(ViewIds.secondDateCard);


		final EditText firstDayField = findViewById(ViewIds.firstDayField);
		final EditText firstMonthField = findViewById(ViewIds.firstMonthField);
		final EditText firstYearField = findViewById(ViewIds.firstYearField);

		final EditText secondDayField = findViewById(ViewIds.secondDayField);
		final EditText secondMonthField = findViewById(ViewIds.secondMonthField);
		final EditText secondYearField = findViewById(ViewIds.secondYearField);


		// setFilters replaces the field's whole filter array, so blockedCharFilter is the only
		// input filter left on each of the six fields.
		firstDayField.setFilters(new InputFilter[]{blockedCharFilter});
		firstMonthField.setFilters(new InputFilter[]{blockedCharFilter});
		firstYearField.setFilters(new InputFilter[]{blockedCharFilter});


		secondDayField.setFilters(new InputFilter[]{blockedCharFilter});
		secondMonthField.setFilters(new InputFilter[]{blockedCharFilter});
		secondYearField.setFilters(new InputFilter[]{blockedCharFilter});


		// When the day field reaches two characters, focus moves to the month field, and the month
		// watcher moves it on to the year field. The check uses the whole field length, not the
		// size of the change. The year fields have no watcher.
		firstDayField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
									  int arg3) {
				if (firstDayField.getText().toString().length() == (2)) {
					firstMonthField.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		firstMonthField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
									  int arg3) {
				if (firstMonthField.getText().toString().length() == (2)) {
					firstYearField.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		// The same two-character auto-advance applies to the second date: day to month to year.
		secondDayField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
									  int arg3) {
				if (secondDayField.getText().toString().length() == (2)) {
					secondMonthField.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		secondMonthField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
									  int arg3) {
				if (secondMonthField.getText().toString().length() == (2)) {
					secondYearField.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		differenceLayout = findViewById(ViewIds.differenceLayout);

		ageLayout = findViewById(ViewIds.ageLayout);


		final LinearLayout extraLayout = findViewById(ViewIds.extraLayout);

		final TextView differenceYearText = findViewById(ViewIds.differenceYearText);
		final TextView differenceMonthText = findViewById(ViewIds.differenceMonthText);
		final TextView differenceDayText = findViewById(ViewIds.differenceDayText);

		final TextView messageText = findViewById(ViewIds.messageText);

		// All result areas start hidden. They are only shown by a calculation that passes
		// validation.
		differenceLayout.setVisibility(View.GONE);
		ageLayout.setVisibility(View.GONE);
		messageText.setVisibility(View.GONE);


		final TextView ageResultYear = findViewById(ViewIds.ageResultYear);
		final TextView ageResultMonth = findViewById(ViewIds.ageResultMonth);
		final TextView ageResultDay = findViewById(ViewIds.ageResultDay);

		final TextView clearButton = findViewById(ViewIds.clearButton);
		final CardView resultCard = findViewById(ViewIds.resultCard);
		final ImageView shareButton = findViewById(ViewIds.shareButton);

		final TextView branding = findViewById(ViewIds.branding);
		final TextView todayDayText = findViewById(ViewIds.todayDayText);

		final TextView birthDateText = findViewById(ViewIds.birthDateText);
		final TextView birthDayText = findViewById(ViewIds.birthDayText);


		TextView dayResultText = findViewById(ViewIds.dayResultText);
		TextView yearResultText = findViewById(ViewIds.yearResultText);

		TextView todaysDateText = findViewById(ViewIds.todaysDateText);
		TextView totalMonthsText = findViewById(ViewIds.totalMonthsText);
		TextView totalDaysText = findViewById(ViewIds.totalDaysText);
		TextView totalWeeksText = findViewById(ViewIds.totalWeeksText);
		TextView totalHoursText = findViewById(ViewIds.totalHoursText);
		TextView totalMinutesText = findViewById(ViewIds.totalMinutesText);
		TextView totalSecondsText = findViewById(ViewIds.totalSecondsText);
		TextView totalMsecsText = findViewById(ViewIds.totalMsecsText);

		final TextView nextDayDateText = findViewById(ViewIds.nextDayDateText);
		final TextView nextDayDayText = findViewById(ViewIds.nextDayDayText);

		final TextView nextDayDateText2 = findViewById(ViewIds.nextDayDateText2);
		final TextView nextDayDayText2 = findViewById(ViewIds.nextDayDayText2);

		final TextView nextDayDayText3 = findViewById(ViewIds.nextDayDayText3);
		final TextView nextDayDayText4 = findViewById(ViewIds.nextDayDayText4);
		final TextView nextDayDayText5 = findViewById(ViewIds.nextDayDayText5);

		final TextView nextDayDateText3 = findViewById(ViewIds.nextDayDateText3);
		final TextView nextDayDateText4 = findViewById(ViewIds.nextDayDateText4);
		final TextView nextDayDateText5 = findViewById(ViewIds.nextDayDateText5);


		final TextView daysTextView = findViewById(ViewIds.daysTextView);


		final TextView secondDateHeading = findViewById(ViewIds.secondDateHeading);

		final LinearLayout secondDateLinearLayout = findViewById(ViewIds.secondDateLinearLayout);


		// Puts the current date in the branding text, so shared images carry the date they were
		// made.
		branding.setText(calculator.getCurrentDate());


		resultLayout = findViewById(ViewIds.resultLayout);




		// Shares ageLayout in age mode and resultLayout otherwise, matching the result area the
		// calculation filled.
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (settings.readString(age_diff.this, "fess_title").equals("Age Calculator")) {
					shareAsImage(ageLayout);
				} else {
					shareAsImage(resultLayout);
				}

			}
		});


		// Returns the screen to its starting state and puts focus back on the first day field so a
		// new date can be typed.
		clearButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				shareButton.setVisibility(View.GONE);
				clearButton.setVisibility(View.GONE);
				resultCard.setVisibility(View.GONE);
				ageLayout.setVisibility(View.GONE);
				differenceLayout.setVisibility(View.GONE);

				// Setting empty text fires the watchers, but length 0 never equals 2, so focus
				// does not jump.
				firstDayField.setText("");
				firstMonthField.setText("");
				firstYearField.setText("");
				secondDayField.setText("");
				secondMonthField.setText("");
				secondYearField.setText("");

				firstDayField.requestFocus();

			}
		});


		// In age mode only the first date is entered
		if (settings.readString(age_diff.this, "fess_title").equals("Age Calculator")) {
			secondDateCard.setVisibility(View.GONE);
			secondDateHeading.setVisibility(View.GONE);
			secondDateLinearLayout.setVisibility(View.GONE);
			daysTextView.setText("Enter Date");
		}

		// Share, clear and the result card stay hidden until a calculation succeeds.
		shareButton.setVisibility(View.GONE);
		clearButton.setVisibility(View.GONE);
		resultCard.setVisibility(View.GONE);


		calculateButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {


				// Old message and extra totals are hidden first, so a failed validation on this
				// click does not leave them showing.
				messageText.setVisibility(View.GONE);
				extraLayout.setVisibility(View.GONE);

				// Hides the soft keyboard using the clicked button's window token, so the results
				// are not covered.
				InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);

				if (settings.readString(age_diff.this, "fess_title").equals("Age Calculator")) {

					// The filter already stops commas and dots from being typed. This check
					// refuses to compute if either one is in any of the three fields and shows the
					// last toast below.
					if (!firstYearField.getText().toString().contains(",") && !firstMonthField.getText().toString().contains(",") && !firstDayField.getText().toString().contains(",") && !firstYearField.getText().toString().contains(".") && !firstMonthField.getText().toString().contains(".") && !firstDayField.getText().toString().contains(".")) {


						// All three fields must be non-empty, or the "Please enter a date" toast
						// is shown.
						if (firstYearField.getText().toString().length() > 0 && firstMonthField.getText().toString().length() > 0 && firstDayField.getText().toString().length() > 0) {
							year = Integer.parseInt(firstYearField.getText().toString());
							month = Integer.parseInt(firstMonthField.getText().toString());
							day = Integer.parseInt(firstDayField.getText().toString());


							// The parsed numbers are turned back into a dd/MM/yyyy string, so
							// isValidDate checks the values as numbers rather than the raw typed
							// text.
							String date = CommonUtils.padZero("" + day) + "/" + CommonUtils.padZero("" + month) + "/" + year;
							if (isValidDate(date)) {

								shareButton.setVisibility(View.VISIBLE);
								clearButton.setVisibility(View.VISIBLE);
								resultCard.setVisibility(View.VISIBLE);
								ageLayout.setVisibility(View.VISIBLE);

								// Today's date, with currentmonth changed to count from 1 to match
								// month.
								Calendar current = Calendar.getInstance();

								int currentyear = current.get(Calendar.YEAR);
								int currentmonth = current.get(Calendar.MONTH) + 1;
								int currentday = current.get(Calendar.DAY_OF_MONTH);

								// cal keeps the current time of day and takes the birth date.
								// Calendar works out its fields on the next get, so setting day
								// before month does not matter. It is only used to look up the
								// weekday.
								Calendar cal = Calendar.getInstance();
								cal.set(Calendar.DAY_OF_MONTH, day);
								cal.set(Calendar.MONTH, month - 1);
								cal.set(Calendar.YEAR, year);


								// Today's weekday, shown next to today's date.
								String weekday = weekdays[current.get(Calendar.DAY_OF_WEEK) - 1];

								todayDayText.setText("(" + weekday + ")");


								birthDateText.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + year);

								weekday = weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1];
								birthDayText.setText("(" + weekday + ")");

								// The month is passed counting from 0. The three compute calls
								// come before getResult, which returns the years/months/days
								// string split below.
								calculator.setBirthDate(year, month - 1, day);
								calculator.computeYears();
								calculator.computeMonths();
								calculator.computeDays();
								String maindate = calculator.getResult();


								// The three tokens are taken in order as years, months and days,
								// as the ageResult views and the totalMonths formula show.
								StringTokenizer st = new StringTokenizer(maindate, "/");
								String fsector = st.nextToken();
								String ssector = st.nextToken();
								String tsector = st.nextToken();
								// Fixed lengths in milliseconds: 31556952000 is an average year of
								// 365.2425 days, 2629746000 is an average month of 30.436875 days
								// and 86400000 is one day. The l suffix makes each product long, so
								// large ages do not overflow int. Example: 1 year, 2 months, 3 days
								// gives 31556952000 + 5259492000 + 259200000 = 37075644000.
								long secs = (((Integer.parseInt(fsector)) * 31556952000l) + ((Integer.parseInt(ssector)) * 2629746000l) + ((Integer.parseInt(tsector)) * 86400000l));


								// Whole months of age: for example, 25 years and 4 months gives 25
								// * 12 + 4 = 304.
								int totalMonths = (((Integer.parseInt(fsector)) * 12) + (Integer.parseInt(ssector)));
								// Each value divides the one before it. Milliseconds divided by
								// 1000 give seconds, then by 60 give minutes, by 60 again give
								// hours, by 24 give days, and by 7 give weeks, with remainders
								// dropped each time. Example: 37075644000 ms gives 37075644 s,
								// 617927 min, 10298 h, 429 days and 61 weeks. Each value goes to
								// the matching total text below.
								long hrs = secs / 1000;
								long mins = hrs / 60;
								long hrs2 = mins / 60;
								long days = hrs2 / 24;
								long weeks = days / 7;


								ageResultYear.setText("" + CommonUtils.padZero(fsector));
								ageResultMonth.setText("" + CommonUtils.padZero(ssector));
								ageResultDay.setText("" + CommonUtils.padZero(tsector));


								todaysDateText.setText("" + CommonUtils.padZero(fsector));
								totalMonthsText.setText("" + totalMonths);

								totalWeeksText.setText("" + weeks);
								totalDaysText.setText("" + days);
								totalHoursText.setText("" + hrs2);
								totalMinutesText.setText("" + mins);
								totalSecondsText.setText("" + hrs);
								totalMsecsText.setText("" + secs);

								// Works out the months (yearDiff) and days (dayDiff) until the
								// next birthday by comparing the birth month and day with today's.
								// The five branches cover every ordering of the two pairs. When
								// the birthday is today, this first branch compares the birth date
								// with the same date a year later.
								if (month == currentmonth && day == currentday) {
									yearDiff = month - currentmonth;
									dayDiff = day - currentday;

									int month_diff = 0;

									Calendar startDate;
									startDate = Calendar.getInstance();

									startDate.set(Calendar.DAY_OF_MONTH, day);
									startDate.set(Calendar.MONTH, month - 1);
									startDate.set(Calendar.YEAR, year);


									Calendar endDate;
									endDate = Calendar.getInstance();

									endDate.set(Calendar.DAY_OF_MONTH, day);
									endDate.set(Calendar.MONTH, month - 1);
									endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) + 1);


									int startYear = startDate.get(Calendar.YEAR);
									int endYear = endDate.get(Calendar.YEAR);


									int startMonth = startDate.get(Calendar.MONTH);
									int endMonth = endDate.get(Calendar.MONTH);

									// endYear is startYear plus 1 in this branch, so month_diff
									// becomes 0 and then 12. The result is 12 months and 0 days.
									if (endYear - startYear >= 0) {
										month_diff = endMonth - startMonth;
										System.out.println("age : if0-1 " + month_diff);
									}
									if (endYear - startYear >= 1) {
										month_diff = month_diff + 12;
										System.out.println("age : if0-2 " + month_diff);
									}
									if (endYear - startYear >= 2) {
										month_diff = month_diff + (12 * (endYear - startYear - 1));
										System.out.println("age : if0-3 " + month_diff);
									}

									yearDiff = month_diff;
									System.out.println("age : if0" + month_diff);
								} else if ((month >= currentmonth) && (day >= currentday)) {
									yearDiff = month - currentmonth;
									dayDiff = day - currentday;
								} else if ((month > currentmonth) && (day < currentday)) {
									yearDiff = month - currentmonth;
									dayDiff = day - currentday;
									if (currentmonth == 1 || currentmonth == 3 || currentmonth == 5 || currentmonth == 7 || currentmonth == 8 || currentmonth == 10 || currentmonth == 12) {
										dayDiff = dayDiff + 31;
									} else {
										dayDiff = dayDiff + 30;
									}

									yearDiff = yearDiff - 1;
								} else if ((month < currentmonth) && (day >= currentday)) {
									// The birthday month has already passed this year, so 12
									// months are added to reach next year. Example: on 10 March,
									// 20 January gives 1 - 3 + 12 = 10 months and 10 days.
									yearDiff = month - currentmonth;

									yearDiff = yearDiff + 12;

									dayDiff = day - currentday;


								} else if ((month <= currentmonth) && (day < currentday)) {

									// The birthday is in an earlier month, or in this month on an
									// earlier day. The code adds 12 months and borrows one month
									// as 31 or 30 days. Example: on 10 March, 5 March gives 12
									// months and -5 days. The days become 26 and the months 11.
									yearDiff = month - currentmonth;

									yearDiff = yearDiff + 12;

									dayDiff = day - currentday;

									if (currentmonth == 1 || currentmonth == 3 || currentmonth == 5 || currentmonth == 7 || currentmonth == 8 || currentmonth == 10 || currentmonth == 12) {
										dayDiff = dayDiff + 31;
									} else {
										dayDiff = dayDiff + 30;
									}

									yearDiff = yearDiff - 1;


								}

								dayResultText.setText("" + CommonUtils.padZero("" + dayDiff));
								yearResultText.setText("" + CommonUtils.padZero("" + yearDiff));

								// Six calendars start at now with the birth day and month. Their
								// years are set below, and each is only used for its weekday.
								Calendar next1Year;
								next1Year = Calendar.getInstance();

								next1Year.set(Calendar.DAY_OF_MONTH, day);
								next1Year.set(Calendar.MONTH, month - 1);


								Calendar next2Year;
								next2Year = Calendar.getInstance();

								next2Year.set(Calendar.DAY_OF_MONTH, day);
								next2Year.set(Calendar.MONTH, month - 1);


								Calendar next3Year;
								next3Year = Calendar.getInstance();

								next3Year.set(Calendar.DAY_OF_MONTH, day);
								next3Year.set(Calendar.MONTH, month - 1);


								Calendar next4Year;
								next4Year = Calendar.getInstance();

								next4Year.set(Calendar.DAY_OF_MONTH, day);
								next4Year.set(Calendar.MONTH, month - 1);


								Calendar next5Year;
								next5Year = Calendar.getInstance();

								next5Year.set(Calendar.DAY_OF_MONTH, day);
								next5Year.set(Calendar.MONTH, month - 1);


								Calendar next6Year;
								next6Year = Calendar.getInstance();

								next6Year.set(Calendar.DAY_OF_MONTH, day);
								next6Year.set(Calendar.MONTH, month - 1);

								// For 29 February, leap years are taken as years divisible by 4. j
								// starts at 0 while this year's 29 February is still ahead, else
								// at 1, and the loop stops at the first match. Only the first two
								// slots are filled, with that year and four years later. Example:
								// from 2025 this lists 2028 and 2032.
								if (day == 29 && month == 2) {
									int year_increment = 1;
									for (int j = (currentmonth < month || (currentmonth == month && currentday < day)) ? 0 : 1; j < year_increment * 5; j++) {
										Calendar next2LeapYear;
										next2LeapYear = Calendar.getInstance();

										next6Year.set(Calendar.DAY_OF_MONTH, day);
										next6Year.set(Calendar.MONTH, month - 1);

										int leapYear = next2LeapYear.get(Calendar.YEAR) + j;
										if (leapYear % 4 == 0) {
											next2LeapYear.set(Calendar.DAY_OF_MONTH, day);
											next2LeapYear.set(Calendar.MONTH, month - 1);
											next2LeapYear.set(Calendar.YEAR, leapYear);

											nextDayDateText.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + leapYear);

											String weekday_ = weekdays[next2LeapYear.get(Calendar.DAY_OF_WEEK) - 1];
											nextDayDayText.setText("" + weekday_);


											leapYear = leapYear + 4;

											next2Year.set(Calendar.YEAR, leapYear);
											nextDayDateText2.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + leapYear);

											String weekday2_ = weekdays[next2Year.get(Calendar.DAY_OF_WEEK) - 1];
											nextDayDayText2.setText("" + weekday2_);
											break;
										}
									}

								} else {
									// Non-leap-day births fill five slots from six yearly
									// calendars, this year through five years ahead.
									next1Year.set(Calendar.YEAR, currentyear);

									//add 1 year
									next2Year.set(Calendar.YEAR, currentyear + 1);
									//add 2 year
									next3Year.set(Calendar.YEAR, currentyear + 2);
									//add 3 year
									next4Year.set(Calendar.YEAR, currentyear + 3);
									//add 4 year
									next5Year.set(Calendar.YEAR, currentyear + 4);
									//add 5 year
									next6Year.set(Calendar.YEAR, currentyear + 5);

									// When the birthday is still ahead this year, the list runs
									// from this year to four years ahead. Example: on 10 March
									// 2025, a birth date of 5 June lists 2025 to 2029.
									if (currentmonth < month) {


										String weekdaynew1 = weekdays[next5Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekdaynew2 = weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1];

										nextDayDateText.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + currentyear);

										String weekday1 = weekdays[next1Year.get(Calendar.DAY_OF_WEEK) - 1];
										nextDayDayText.setText("" + weekday1);
										String weekday2 = weekdays[next2Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekday3 = weekdays[next3Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekday4 = weekdays[next4Year.get(Calendar.DAY_OF_WEEK) - 1];
										nextDayDayText2.setText("" + weekday2);
										nextDayDayText3.setText("" + weekday3);
										nextDayDayText4.setText("" + weekday4);
										nextDayDayText5.setText("" + weekdaynew1);
										birthDayText.setText("(" + weekdaynew2 + ")");


										nextDayDateText2.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 1));
										nextDayDateText3.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 2));
										nextDayDateText4.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 3));
										nextDayDateText5.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 4));


									} else if (currentmonth == month && currentday < day) {
										// The same month with a later day counts as still ahead,
										// so the list starts with this year as in the branch
										// above.
										String weekdaynew1 = weekdays[next5Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekdaynew2 = weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1];

										nextDayDateText.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + currentyear);

										String weekday1 = weekdays[next1Year.get(Calendar.DAY_OF_WEEK) - 1];
										nextDayDayText.setText("" + weekday1);
										String weekday2 = weekdays[next2Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekday3 = weekdays[next3Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekday4 = weekdays[next4Year.get(Calendar.DAY_OF_WEEK) - 1];
										nextDayDayText2.setText("" + weekday2);
										nextDayDayText3.setText("" + weekday3);
										nextDayDayText4.setText("" + weekday4);
										nextDayDayText5.setText("" + weekdaynew1);
										birthDayText.setText("(" + weekdaynew2 + ")");


										nextDayDateText2.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 1));
										nextDayDateText3.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 2));
										nextDayDateText4.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 3));
										nextDayDateText5.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 4));

									} else {
										// When the birthday is today or already past, the list
										// starts next year. Example: on 10 March 2025, a birth
										// date of 5 March lists 2026 to 2030, using the calendars
										// for currentyear + 1 through + 5.
										String weekdaynew1 = weekdays[next5Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekdaynew2 = weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1];


										String weekday2 = weekdays[next2Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekday3 = weekdays[next3Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekday4 = weekdays[next4Year.get(Calendar.DAY_OF_WEEK) - 1];
										String weekday6 = weekdays[next6Year.get(Calendar.DAY_OF_WEEK) - 1];
										nextDayDayText.setText("" + weekday2);
										nextDayDayText2.setText("" + weekday3);
										nextDayDayText3.setText("" + weekday4);
										nextDayDayText4.setText("" + weekdaynew1);
										nextDayDayText5.setText("" + weekday6);
										birthDayText.setText("(" + weekdaynew2 + ")");


										nextDayDateText.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 1));
										nextDayDateText2.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 2));
										nextDayDateText3.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 3));
										nextDayDateText4.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 4));
										nextDayDateText5.setText(CommonUtils.padZero("" + day) + "-" + CommonUtils.padZero("" + month) + "-" + (currentyear + 5));

									}
								}

							} else {
								// The date was filled in but failed isValidDate, for example an
								// impossible day such as 31 April.
								CommonUtils.showToast(age_diff.this, "Enter Valid Date");
							}

						} else {
							CommonUtils.showToast(age_diff.this, "Please enter a date");
						}
					} else {
						CommonUtils.showToast(age_diff.this, "Please enter Correct date");
					}

				} else {
					// Two-date mode: the same comma, dot and empty checks as age mode, applied to
					// all six fields.
					if (!firstYearField.getText().toString().contains(",") && !firstMonthField.getText().toString().contains(",") && !firstDayField.getText().toString().contains(",") && !secondDayField.getText().toString().contains(",") && !secondMonthField.getText().toString().contains(",") && !secondYearField.getText().toString().contains(",") && !firstYearField.getText().toString().contains(".") && !firstMonthField.getText().toString().contains(".") && !firstDayField.getText().toString().contains(".") && !secondDayField.getText().toString().contains(".") && !secondMonthField.getText().toString().contains(".") && !secondYearField.getText().toString().contains(".")) {

						if (firstYearField.getText().toString().length() > 0 && firstMonthField.getText().toString().length() > 0 && firstDayField.getText().toString().length() > 0 && secondDayField.getText().toString().length() > 0 && secondMonthField.getText().toString().length() > 0 && secondYearField.getText().toString().length() > 0) {
							year = Integer.parseInt(firstYearField.getText().toString());
							month = Integer.parseInt(firstMonthField.getText().toString());
							day = Integer.parseInt(firstDayField.getText().toString());

							secondYear = Integer.parseInt(secondYearField.getText().toString());
							secondMonth = Integer.parseInt(secondMonthField.getText().toString());
							secondDay = Integer.parseInt(secondDayField.getText().toString());


							// Both dates are rebuilt as dd/MM/yyyy strings and checked separately.
							// Results appear only if both pass.
							String date = CommonUtils.padZero("" + day) + "/" + CommonUtils.padZero("" + month) + "/" + year;

							Boolean isValid = false;

							isValid = isValidDate(date);

							String date1 = CommonUtils.padZero("" + secondDay) + "/" + CommonUtils.padZero("" + secondMonth) + "/" + (secondYear);


							Boolean isValid1 = false;

							isValid1 = isValidDate(date1);


							if (isValid && isValid1) {


								// Share, clear, the result card, the difference area and the extra
								// area are all shown before the gap is computed.
								shareButton.setVisibility(View.VISIBLE);
								clearButton.setVisibility(View.VISIBLE);
								resultCard.setVisibility(View.VISIBLE);

								differenceLayout.setVisibility(View.VISIBLE);
								extraLayout.setVisibility(View.VISIBLE);


								// Both calendars are cleared to midnight, so the subtraction is in
								// whole days. They and the gap are read in UTC, which has no
								// daylight-saving hour to lose, and Calendar takes the month 0-based.
								Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
								c.clear();
								c.set(year, month - 1, day);

								long millis1 = c.getTimeInMillis();


								Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
								c1.clear();
								c1.set(secondYear, secondMonth - 1, secondDay);

								long millis2 = c1.getTimeInMillis();

								// Exactly one of this block and the next runs, so the order of the
								// two dates does not matter.
								if (millis1 >= millis2) {
									// Years, months and days are counted on the calendar from the
									// earlier date to the later one. Example: 1 January 2020 to
									// 5 February 2021 gives 1 year, 1 month, 4 days.
									setDifference(c1, c);
								}

								if (millis2 > millis1) {
									setDifference(c, c1);
								}


								// Every branch except the last writes the same three values from
								// setDifference. The branches only separate out the case where
								// year, month and day are all equal.
								if (year < secondYear) {
									differenceYearText.setText("" + CommonUtils.padZero("" + diffYears));
									differenceMonthText.setText("" + CommonUtils.padZero("" + diffMonths));
									differenceDayText.setText("" + CommonUtils.padZero("" + diffDays));
								} else if (secondYear < year) {

									differenceYearText.setText("" + CommonUtils.padZero("" + diffYears));
									differenceMonthText.setText("" + CommonUtils.padZero("" + diffMonths));
									differenceDayText.setText("" + CommonUtils.padZero("" + diffDays));
								} else if (year == secondYear) {
									if (month < secondMonth) {
										differenceYearText.setText("" + CommonUtils.padZero("" + diffYears));
										differenceMonthText.setText("" + CommonUtils.padZero("" + diffMonths));
										differenceDayText.setText("" + CommonUtils.padZero("" + diffDays));
									} else if (month > secondMonth) {
										differenceYearText.setText("" + CommonUtils.padZero("" + diffYears));
										differenceMonthText.setText("" + CommonUtils.padZero("" + diffMonths));
										differenceDayText.setText("" + CommonUtils.padZero("" + diffDays));
									} else if (month == secondMonth && day < secondDay) {
										differenceYearText.setText("" + CommonUtils.padZero("" + diffYears));
										differenceMonthText.setText("" + CommonUtils.padZero("" + diffMonths));
										differenceDayText.setText("" + CommonUtils.padZero("" + diffDays));
									} else if (month == secondMonth && day > secondDay) {
										differenceYearText.setText("" + CommonUtils.padZero("" + diffYears));
										differenceMonthText.setText("" + CommonUtils.padZero("" + diffMonths));
										differenceDayText.setText("" + CommonUtils.padZero("" + diffDays));
									} else if (month == secondMonth && year == secondYear && day == secondDay) {
										messageText.setVisibility(View.VISIBLE);
										extraLayout.setVisibility(View.GONE);
										messageText.setText("Both are born on the same day");
									}
								}
							} else {
								CommonUtils.showToast(age_diff.this, "Enter Valid Date");
							}
						} else {
							CommonUtils.showToast(age_diff.this, "Please enter a date");
						}

					} else {
						CommonUtils.showToast(age_diff.this, "Please enter Correct date");
					}
				}


			}
		});


		final LinearLayout footer_layout = findViewById(ViewIds.footerLayout);


	}




	/**
	 * The back key always closes this screen and returns true, so the default back handling does
	 * not run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				finish();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The up arrow closes the screen. The event is still passed to the superclass, which receives
	 * the same item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {


		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
