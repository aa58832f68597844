/*
 * Shows a list of notes kept in a NoteDatabase and lets the user add, edit and delete them through
 * dialogs. onCreate loads every stored note into the notes list, hands that list to a
 * HistoryAdapter, and wires the add button and item taps. Each change is written to the store
 * first, then mirrored in notes and announced to the adapter at the same position. The empty-list
 * label follows the store's count, not the list size, and both dialog fields carry a filter that
 * blocks a few characters.
 */
package notes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.notes.NoteDatabase;
import app.history.DividerItemDecoration;
import app.history.HistoryAdapter;
import app.history.HistoryEntry;
import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class Note_Activity extends AppCompatActivity {
    private NoteDatabase noteStore;
    private List<HistoryEntry> notes = new ArrayList<>();
    private HistoryAdapter adapter;
    private TextView emptyView;
    private RecyclerView recyclerView;
    /**
     * The blocked characters are tilde, caret, vertical bar and apostrophe; the backslash only
     * escapes the quote inside the literal.
     */
    private String forbiddenChars = "~^|\'";
    AppBarLayout appBar;
    PreferenceStore translator;

    Toolbar toolbar;

    // Drops any input that holds a character of forbiddenChars.
    private InputFilter forbiddenFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Typed "^" and pasted "a^" are both dropped whole. An empty source returns "" for a
            // deletion.
            if (source != null && (start == end || CommonUtils.containsAny(source, start, end, forbiddenChars))) {
                return "";
            }
            return null;
        }
    };

    /**
     * Inserts, then reads the row back by its returned id; if that read gives null, the list and
     * adapter are left untouched.
     */
    private void addNote(String s, String note) {
        long id = noteStore.insertNote(s, note);

        HistoryEntry n = noteStore.getNote(id);

        if (n != null) {
            // It goes to index 0 so the list order matches notifyItemInserted(0).
            notes.add(0, n);
            adapter.notifyItemInserted(0);
            updateEmptyView();
        }
    }

    private void deleteNote(int position) {
        // The store gets the entry before it leaves the list, and the adapter is told only after
        // the list has shrunk, so both agree on the position.
        noteStore.deleteNote(notes.get(position));
        notes.remove(position);
        adapter.notifyItemRemoved(position);
        updateEmptyView();
    }

    /**
     * The chosen index picks the action: 0 is Edit and 1 is Delete, matching the order of the
     * array named colors. The position is fixed when the dialog opens.
     */
    private void showItemOptions(final int position) {
        CharSequence colors[] = new CharSequence[]{"Edit", "Delete"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose option");
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    showNoteDialog(true, notes.get(position), position);
                } else if(which == 1){
                    deleteNote(position);
                }
            }
        });
        builder.show();
    }

    /**
     * Serves both adding and editing. With isEdit true and a non-null entry, the fields are
     * prefilled and saving calls editNote at position; otherwise addNote runs and position is
     * unused, as with the -1 from the add button.
     */
    private void showNoteDialog(boolean isEdit, final HistoryEntry n, final int position){
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getApplicationContext());
        View view = layoutInflaterAndroid.inflate(LayoutIds.noteDialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        final EditText note = view.findViewById(ViewIds.noteInput);
        final EditText name = view.findViewById(ViewIds.nameInput);
        note.setFilters(new InputFilter[]{forbiddenFilter});
        name.setFilters(new InputFilter[]{forbiddenFilter});
        TextView dialogTitle = (TextView) view.findViewById(ViewIds.dialogTitle);
        dialogTitle.setText(!isEdit ? "New Note" : "Edit Note");
        if (isEdit && n != null) {
            note.setText(n.getNote());
            name.setText(n.getName());
        }

        // With cancelable off, the dialog closes only through the cancel button or a valid save,
        // not through back or an outside touch.
        builder
                .setCancelable(false)
                .setPositiveButton((isEdit) ? "update" : "save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        // Replaced below so the dialog stays open on empty input.
                    }
                })
                .setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });

        final AlertDialog b = builder.create();
        b.show();
        // The positive button only exists once show() has run, so its listener is set after
        // b.show().
        b.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the note is required; the name may be empty. A note of three spaces has a
                // trimmed length of 0, so it is rejected with a toast and the dialog stays open.
                if (TextUtils.isEmpty(note.getText().toString()) || TextUtils.getTrimmedLength(note.getText().toString()) == 0) {
                    CommonUtils.showToast(Note_Activity.this,"Enter Your notes!");
                    return;
                } else {
                    b.dismiss();
                }
                // Edit mode needs both isEdit and a non-null entry; if isEdit is true but n is
                // null, the text is saved as a new note.
                if (isEdit && n != null) {
                    CommonUtils.showToast(Note_Activity.this,"Notes Updated!");
                    editNote(name.getText().toString(), note.getText().toString(), position);
                } else {
                    CommonUtils.showToast(Note_Activity.this,"Notes saved!");
                    addNote(name.getText().toString(), note.getText().toString());
                }
            }
        });
    }

    private void updateEmptyView() {
        // Reads the count from the store rather than from notes, so the label reflects what is
        // persisted.
        if (noteStore.getNoteCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void editNote(String s, String note, int position) {
        // The entry is changed in place before the store update, so the list already holds the new
        // values; set() puts back the same object.
        HistoryEntry n = notes.get(position);
        n.setName(s);
        n.setNote(note);
        noteStore.updateNote(n);
        notes.set(position, n);
        adapter.notifyItemChanged(position);
        updateEmptyView();
    }

    /**
     * Needs toolbar and appBar, which onCreate assigns, so it must not run before onCreate has
     * found them.
     */
    public void applyThemeColor(){
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityNotes);
        translator = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title text comes from PreferenceStore under the key fess_title; concatenating it
        // with an empty string turns the result into a String.
        toolbar.setTitle(""+translator.readString(this,"fess_title"));
        getSupportActionBar().setTitle(""+translator.readString(this,"fess_title"));

        recyclerView = findViewById(ViewIds.notesList);
        emptyView = findViewById(ViewIds.emptyNotesView);

        noteStore = new NoteDatabase(this);
        notes.addAll(noteStore.getAllNotes());

        FloatingActionButton fab = findViewById(ViewIds.addNoteButton);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoteDialog(false, null, -1);
            }
        });


        adapter = new HistoryAdapter(this, notes);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 16));
        recyclerView.setAdapter(adapter);

        updateEmptyView();

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A single tap opens the Edit and Delete options for that row, while a long press
                // does nothing.
                showItemOptions(position);
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        applyThemeColor();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always finishes this activity directly instead of going through the default
            // back handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow closes the activity, and the call still falls through to the
        // superclass.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
