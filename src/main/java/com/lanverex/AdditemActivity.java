/*
 * Lets the user describe a new item: pick a photo, choose type, subtype, brand and model from
 * chained spinners or type a new brand or model, then save. onCreate inflates and injects the
 * layout, shows the add-photo placeholder, builds the spinners, hooks the save button and
 * schedules a task on the root view. A picked photo comes back through onActivityResult, which
 * keeps the path of a resized copy. The two text handlers hide the brand and model spinner rows
 * while a new brand or model is typed.
 */
package com.lanverex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.adapters.BrandSpinnerAdapter;
import com.lanverex.adapters.ItemTypeAdapter;
import com.lanverex.adapters.SubtypeAdapter;
import com.lanverex.adapters.ModelSpinnerAdapter;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.AddItemRequest;
import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemIdResponse;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.ImageUtils;
import com.lanverex.util.KeyboardUtils;
import com.lanverex.util.PhotoPicker;
import com.lanverex.widgets.DetailsView;

import java.io.File;

public class AdditemActivity extends DefaultActivity {
    ItemTypeAdapter typeAdapter;
    SubtypeAdapter subtypeAdapter;
    BrandSpinnerAdapter brandAdapter;
    ModelSpinnerAdapter modelAdapter;

    /**
     * photoUri is set for any successful pick, but photoPath is set only after a picked file
     * passes the size check and is resized, so it stays null otherwise.
     */
    Uri photoUri = null;
    String photoPath = null;

    @InjectView(R.id.addedititemRoot) ScrollView root;
    @InjectView(R.id.addedititemProgress) ProgressBar progress;
    @InjectView(R.id.addedititemPhoto) LinearLayout photo;
    @InjectView(R.id.addedititemPhotoSrc) ImageView photoSrc;
    @InjectView(R.id.addedititemPhotoText) TextView photoText;
    @InjectView(R.id.addedititemType) Spinner type;
    @InjectView(R.id.addedititemSubtype) Spinner subtype;
    @InjectView(R.id.addedititemBrand) Spinner brand;
    @InjectView(R.id.addedititemModel) Spinner model;
    @InjectView(R.id.addedititemNewmodel) EditText newmodel;
    @InjectView(R.id.addedititemDetails) DetailsView details;
    @InjectView(R.id.addedititemSave) Button save;
    @InjectView(R.id.addedititemNewbrand) EditText newbrand;

    /**
     * The listeners and the save callback are built as field initializers bound to this activity,
     * so they exist before onCreate wires them up.
     */
    AdapterView.OnItemSelectedListener typeSelectedListener = new AdditemTypeSelectedListener(this);
    AdapterView.OnItemSelectedListener subtypeSelectedListener = new AdditemSubtypeSelectedListener(this);
    AdapterView.OnItemSelectedListener brandSelectedListener = new AdditemBrandSelectedListener(this);
    View.OnClickListener saveClickListener = new SubmitClickListener(this);
    ApiCallback<AddItemRequest, ItemIdResponse> addItemCallback = new ItemCreatedCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addedititem);
        ButterKnife.inject(this);

        photoText.setText(getString(R.string.add_edit_add_photo));
        // CENTER keeps the placeholder icon at its natural size; onActivityResult switches to
        // CENTER_CROP once a real photo is shown.
        photoSrc.setScaleType(ImageView.ScaleType.CENTER);
        photoSrc.setImageResource(R.drawable.addfoto_icon);

        setupSpinners();

        save.setOnClickListener(saveClickListener);

        // View.postDelayed runs the task on the UI thread 1500 ms later, through the root view's
        // message queue.
        root.postDelayed(new ShowContentTask(this), 1500);
    }

    /**
     * Order matters: each dependent adapter reads its parent spinner's getSelectedItem, so type
     * needs its adapter before subtype and brand are loaded, and brand and subtype need theirs
     * before model. Selection listeners go on type, subtype and brand, but not on model.
     */
    public void setupSpinners() {
        this.typeAdapter = new ItemTypeAdapter(this);
        this.type.setAdapter(this.typeAdapter);
        this.type.setOnItemSelectedListener(this.typeSelectedListener);

        this.subtypeAdapter = new SubtypeAdapter(this);
        this.subtypeAdapter.loadSubtypes((ItemTypeItem) this.type.getSelectedItem());
        this.subtype.setAdapter(this.subtypeAdapter);
        this.subtype.setOnItemSelectedListener(this.subtypeSelectedListener);

        this.brandAdapter = new BrandSpinnerAdapter(this);
        this.brandAdapter.setType((ItemTypeItem)this.type.getSelectedItem());
        this.brand.setAdapter(this.brandAdapter);
        this.brand.setOnItemSelectedListener(this.brandSelectedListener);

        this.modelAdapter = new ModelSpinnerAdapter(this);
        this.modelAdapter.loadModels(
                (BrandItem)this.brand.getSelectedItem(),
                (SubtypeItem)this.subtype.getSelectedItem()
        );
        this.model.setAdapter(this.modelAdapter);
    }

    @OnClick(R.id.addedititemPhoto)
    public void onPhotoClick() {
        // User chooses the Photo:
        PhotoPicker.pickPhoto(this, getString(R.string.add_edit_choose_photo), 1, 2);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        // A cancelled or failed pick leaves photoUri and photoPath unchanged.
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                case 1:
                    // CHOOSE PHOTO
                    this.photoUri = imageReturnedIntent.getData();
                    break;
                case 2:
                    this.photoUri = imageReturnedIntent.getData();

                    // Keep read/write access to the picked document
                    final int takeFlags = imageReturnedIntent.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Only the read and write grant bits from the returned intent are passed, as
                    // takePersistableUriPermission accepts just those flags.
                    getContentResolver().takePersistableUriPermission(photoUri, takeFlags);
                    break;
            }

            Log.d(getLocalClassName(), this.photoUri+"");

            // CHOOSE PHOTO
            if (this.photoUri != null) {
                // The content URI is turned into a file path so its size can be read with
                // File.length.
                String pickedPath = PhotoPicker.getPhotoPath(this, this.photoUri);

                // Only images smaller than 2 Mb are accepted
                File photo = new File(pickedPath);
                // The limit is 2,097,152 bytes; a 1,500,000-byte file passes, while a file of
                // exactly 2,097,152 bytes goes to the else branch.
                if (photo.length() < 1024 * 1024 * 2) {

                    // RESIZE IMAGE
                    int resizeSize = 2000;
                    // The copy is resized within 2000 by 2000; the returned value is treated as a
                    // file name in the app's private files directory, which getFileStreamPath
                    // turns into an absolute path.
                    String resizedPath = ImageUtils.saveResizedImage(this, pickedPath, resizeSize, resizeSize);
                    photoPath = getFileStreamPath(resizedPath).getAbsolutePath();
                    // Add image on Picture area
                    photoSrc.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Log.d(getClass().getName(), photoPath);
                    ImageLoader.getInstance().displayImage("file://" + this.photoPath, photoSrc, LanverexApplication.createDisplayOptions());

                } else {
                    // If image is 2 Mb or more
                    showToast(getString(R.string.add_edit_image_size_too_big));
                }
            }
        }
    }

    @OnTextChanged(R.id.addedititemNewbrand)
    public void onNewBrandTextChanged(CharSequence s) {
        // The brand row is visible only while no new brand is typed. The model row returns only
        // when both the new-brand and new-model fields are empty, because typing a new brand hides
        // it too.
        if (s.length() == 0) {
            ((LinearLayout)this.brand.getParent().getParent()).setVisibility(View.VISIBLE);
            if (this.newmodel.getText().toString().compareTo("") == 0) {
                ((LinearLayout)this.model.getParent().getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            ((LinearLayout)this.brand.getParent().getParent()).setVisibility(View.GONE);
            ((LinearLayout)this.model.getParent().getParent()).setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.addedititemNewmodel)
    public void onNewModelTextChanged(CharSequence s) {
        if (s.length() == 0) {
            // Clearing the new model does not bring back the model row while a new brand is still
            // typed.
            if (this.newbrand.getText().toString().compareTo("") == 0) {
                ((LinearLayout)this.model.getParent().getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            ((LinearLayout)this.model.getParent().getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard through the new-model field's window before the activity
        // finishes.
        KeyboardUtils.hideKeyboard(this, this.newmodel);
        super.onBackPressed();
    }
}
