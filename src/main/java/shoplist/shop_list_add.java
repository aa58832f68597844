/*
 * Screen that creates a shopping list or edits one, depending on whether the "shop_type"
 * preference equals "edit". In edit mode it loads the title, date and time from shop_list using
 * the id in the "shoplist_idd" preference; otherwise, or when that row is missing, the date and
 * time start at the current moment. Tapping the date or time opens a picker that rewrites the
 * field. Save checks the title, writes the shop_list row, replaces that list's shop_itmes rows
 * with the entries in List_Activity.cartItems, broadcasts a "finish" intent and closes the screen.
 */
package shoplist;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.List;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import ya.ActivityHelper;

import ab.CartItem;

public class shop_list_add extends AppCompatActivity {
	ActivityHelper helper;
	app.resources.PreferenceStore prefs;
	EditText titleField;
	TextInputLayout titleLayout;
	CheckBox hiddenCheckBox;
	TextView dateView, timeView;
	LinearLayout itemsContainer;
	Button cancelButton, closeButton, saveButton;
	View divider;
	/**
	 * Picker state. month is kept 1-based here, while Calendar and DatePickerDialog use 0-based
	 * months.
	 */
	int hour, minute, day, month, year;
	SQLiteDatabase database;

	/**
	 * Characters that the save handler rejects in a title; a title containing any one of them is
	 * not saved.
	 */
	private String forbiddenChars = "~^|',.";

	private InputFilter forbiddenCharFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if (source != null && forbiddenChars.contains("" + source)) {
				return "";
			}
			return null;
		}
	};

	/**
	 * Writes one shop_itmes row for each entry in List_Activity.cartItems, all keyed by caSha as
	 * uid. Nothing is removed first, so the edit path deletes the old rows before calling it; an
	 * empty cart inserts nothing.
	 */
	public void insertItems(String caSha) {

		List<CartItem> cartItems = shoplist.List_Activity.cartItems;

		for (int i = 0; i < cartItems.size(); i++) {

			// Each value goes through string concatenation, so a null getter result is stored as
			// the text "null".
			database.execSQL("INSERT INTO " + "shop_itmes" + "(uid,cat_eng,item_eng,quantity,quantity_type) values (?,?,?,?,?);",
					new Object[] { caSha,
							"" + cartItems.get(i).getCategory(),
							"" + cartItems.get(i).getItemName(),
							"" + cartItems.get(i).getQuantity(),
							"" + cartItems.get(i).getQuantityType() });

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		supportRequestWindowFeature(1);

		// Touches outside the window do not close the screen.
		setFinishOnTouchOutside(false);

		// Set the content view
		setContentView(LayoutIds.shopListAdd);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
		prefs = new PreferenceStore();
		helper = new ActivityHelper(this);

		titleField = findViewById(ViewIds.titleInput);
		titleLayout = findViewById(ViewIds.titleInputLayout);
		hiddenCheckBox = findViewById(ViewIds.optionCheckBox);
		dateView = findViewById(ViewIds.dateText);
		timeView = findViewById(ViewIds.timeText);
		itemsContainer = findViewById(ViewIds.itemsLayout);
		cancelButton = findViewById(ViewIds.cancelButton);
		closeButton = findViewById(ViewIds.closeButton);
		saveButton = findViewById(ViewIds.saveButton);
		divider = findViewById(ViewIds.divider);

		TextView titleText = findViewById(ViewIds.headerTitle);
		titleText.setText("Post your topic");

		LinearLayout backgroundLayout = findViewById(ViewIds.headerLayout);
		CardView cardField = findViewById(ViewIds.fieldCard);
		CardView dialogButtons = findViewById(ViewIds.buttonCard);

		backgroundLayout.setBackgroundColor(CommonUtils.getThemeColor(shop_list_add.this));
		cancelButton.setTextColor(CommonUtils.getThemeColor(shop_list_add.this));
		closeButton.setTextColor(CommonUtils.getThemeColor(shop_list_add.this));
		saveButton.setTextColor(CommonUtils.getThemeColor(shop_list_add.this));
		cardField.setCardBackgroundColor(CommonUtils.getThemeColor(shop_list_add.this));
		dialogButtons.setCardBackgroundColor(CommonUtils.getThemeColor(shop_list_add.this));
		hiddenCheckBox.setTextColor(CommonUtils.getThemeColor(shop_list_add.this));

		hiddenCheckBox.setVisibility(View.GONE);

		Calendar c = Calendar.getInstance();
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		day = c.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, so 1 is added to keep month 1-based.
		month = c.get(Calendar.MONTH) + 1;
		year = c.get(Calendar.YEAR);

		hiddenCheckBox.setChecked(false);
		closeButton.setVisibility(View.GONE);
		divider.setVisibility(View.GONE);

		// Edit mode loads the saved row and falls back to the current date and time when no row
		// has that id.
		if (prefs.readString(this, "shop_type").equals("edit")) {

			Cursor c2 = database.rawQuery(
					"select * from shop_list" + " where "
							+ " id = ? ",
					new String[] { "" + prefs.readString(this, "shoplist_idd") });
			if (c2.getCount() != 0) {
				c2.moveToFirst();

				titleField.setText(c2.getString(c2.getColumnIndexOrThrow("title")));
				dateView.setText(c2.getString(c2.getColumnIndexOrThrow("date")));
				timeView.setText(c2.getString(c2.getColumnIndexOrThrow("time")));
			} else {

				// monthString is built from day and dayString from month, so the text reads day,
				// then month, then year, the same order that the date picker writes.
				String monthString = CommonUtils.padZero("" + day);
				String dayString = CommonUtils.padZero("" + month);
				String yearString = "" + year;

				dateView.setText(monthString + "/" + dayString + "/" + yearString);

				timeView.setText(CommonUtils.formatTime(hour, minute));
			}
			c2.close();

		} else {

			String monthString = CommonUtils.padZero("" + day);
			String dayString = CommonUtils.padZero("" + month);
			String yearString = "" + year;

			dateView.setText(monthString + "/" + dayString + "/" + yearString);

			timeView.setText(CommonUtils.formatTime(hour, minute));
		}

		itemsContainer.setVisibility(View.GONE);

		try {
			// Puts the cursor after any title loaded in edit mode; an exception here is printed
			// and ignored.
			titleField.setSelection(titleField.getText().length());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		titleField.addTextChangedListener(new TextWatcher(){

				@Override
				public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
					// Clears the empty-title error set by save as soon as any text appears.
					if(titleField.getText().toString().length()!=0){
						titleLayout.setErrorEnabled(false);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

				@Override
				public void afterTextChanged(Editable arg0) {}

			});
		saveButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1) {

					// Scans only titles that are not blank; the first forbidden character shows a
					// toast listing the set and aborts the save.
					if (titleField.getText().toString().trim().length() != 0) {
						for (int x = 0; x < titleField.getText().toString().length(); x++) {

							if (forbiddenChars.contains("" + titleField.getText().toString().charAt(x))) {
								CommonUtils.showToast(shop_list_add.this, "Delete these items (" + forbiddenChars + ")");
								return;
							}
						}
					}

					if(titleField.getText().toString().trim().length()!=0){

						if (prefs.readString(shop_list_add.this, "shop_type").equals("edit")) {

							// The update path rewrites the row, then deletes and reinserts its
							// items, so the stored items match the current cart.
							database.execSQL("update " + "shop_list" + " set " + "title=?"
								+ ",date=?"
								+ ",time=?"
								
								+ " where id=?",
								new Object[] { titleField.getText().toString(),
										dateView.getText().toString(),
										timeView.getText().toString(),
										"" + prefs.readString(shop_list_add.this, "shoplist_idd") });

							database.execSQL("delete from " + "shop_itmes" + " where " + "uid = ?",
									new Object[] { "" + prefs.readString(shop_list_add.this, "shoplist_idd") });

							insertItems("" + prefs.readString(shop_list_add.this, "shoplist_idd"));


							CommonUtils.showToast(shop_list_add.this, "The information has been updated");

							// Keeps the "shoplist_title" preference in step with the edited title.
							prefs.writeString(shop_list_add.this, "shoplist_title", "" + titleField.getText().toString());



						} else {
							database.execSQL("INSERT INTO " + "shop_list" + "(title,date,time) values (?,?,?);",
								new Object[] { titleField.getText().toString(),
										dateView.getText().toString(),
										timeView.getText().toString() });
							// The new list's id is taken from the last row that this unordered
							// select returns.
							Cursor cc = database.rawQuery("select id from " + "shop_list", null);
							cc.moveToLast();	
							int caShaId = cc.getInt(0);
							cc.close();

							insertItems("" + caShaId);

							CommonUtils.showToast(shop_list_add.this, "Information has been added");
						}

						CommonUtils.hideKeyboardFromView(shop_list_add.this, p1);

						// A broadcast with action "finish" is sent before this screen closes.
						Intent int2 = new Intent("finish");
						sendBroadcast(int2);

						finish();
					}else {
						// A blank or whitespace-only title shows the error on the input layout
						// instead of saving.
						titleLayout.setErrorEnabled(true);
						titleLayout.setError("Post your tittle");
					}

				}
			});

		cancelButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1) {
					finish();
				}
			});

		closeButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1) {
					finish();
				}
			});

		timeView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1) {

					// hour and minute are reset to now first, so the picker opens at the current
					// time rather than at the last choice; false selects 12-hour mode.
					final Calendar c = Calendar.getInstance();
					hour = c.get(Calendar.HOUR_OF_DAY);
					minute = c.get(Calendar.MINUTE);

					TimePickerDialog timePickerDialog = new TimePickerDialog(
						shop_list_add.this, new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker view, int hourOfDay,
												  int mi) {

								hour = hourOfDay;
								minute = mi;

								System.out.println("time_txt TIME : " + hourOfDay + ":" + mi);

								timeView.setText(CommonUtils.formatTime(hour, minute));
							}
						}, hour, minute, false);
					timePickerDialog.show();
				}
			});

		dateView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1) {

					// Opens at the stored year, month and day; month - 1 converts back to the
					// picker's 0-based month, and onDateSet adds 1 again.
					DatePickerDialog todayDatePickerDialog = new DatePickerDialog(
						shop_list_add.this,
						new DatePickerDialog.OnDateSetListener() {

							public void onDateSet(DatePicker view, int syear, int smonth,
												  int sday) {

								year = syear;
								month = smonth + 1;
								day = sday;

								String monthString = CommonUtils.padZero("" + day);
								String dayString = CommonUtils.padZero("" + month);
								String yearString = "" + year;

								dateView.setText(monthString + "/" + dayString + "/" + yearString);

							}
						}, year, month - 1, day);


					todayDatePickerDialog.show();

				}
			});

	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreate, if it was opened.
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

}
