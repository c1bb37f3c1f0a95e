/*
 * Edit screen for an existing item. onCreate binds the views and fills the type, subtype, brand
 * and model spinners with new adapters. It hides the type row and sends a UserItemDetailRequest
 * for the item id from the intent, with EditItemLoadListener as the callback. Tapping the photo
 * opens PhotoPicker; onActivityResult accepts the picked image only under a size limit, keeps a
 * resized copy in photoPath and previews it. The new-brand and new-model fields show or hide the
 * brand and model spinner rows. Saving goes through EditItemClickListener and
 * EditItemSaveCallback, both built with this activity.
 */
package com.lanverex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.lanverex.api.UserItemDetailRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.ItemPhotoRequest;
import com.lanverex.api.request.ItemUpdateRequest;
import com.lanverex.api.response.ItemMessageResponse;
import com.lanverex.api.response.ItemResponse;
import com.lanverex.application.LanverexApplication;
import com.lanverex.util.ImageUtils;
import com.lanverex.util.KeyboardUtils;
import com.lanverex.util.PhotoPicker;
import com.lanverex.util.UserPrefs;
import com.lanverex.widgets.DetailsView;

import java.io.File;

public class EditItemActivity extends DefaultActivity {

    /**
     * Two request codes let onActivityResult tell which PhotoPicker path returned; only code 2
     * also takes a persistable URI permission.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_19 = 1;
    private static final int REQUEST_CODE_PICK_IMAGE_19_PLUS = 2;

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
     * photoUri holds the last picked URI. photoPath stays null until a picked image passes the
     * size check and has been resized.
     */
    Uri photoUri = null;
    String photoPath  = null;

    ItemTypeAdapter typeAdapter;
    SubtypeAdapter subtypeAdapter;
    BrandSpinnerAdapter brandAdapter;
    ModelSpinnerAdapter modelAdapter;

    /**
     * Each listener and callback is built with the instance, before onCreate runs, and keeps a
     * reference to this activity.
     */
    ApiCallback<ItemPhotoRequest, ItemResponse> itemLoadCallback = new EditItemLoadListener(this);
    AdapterView.OnItemSelectedListener typeSelectedListener = new TypeSelectedListener(this);
    AdapterView.OnItemSelectedListener subtypeSelectedListener = new SubtypeSelectedListener(this);
    AdapterView.OnItemSelectedListener brandSelectedListener = new BrandSelectedListener(this);
    View.OnClickListener saveClickListener = new EditItemClickListener(this);
    ApiCallback<ItemUpdateRequest, ItemMessageResponse> saveCallback = new EditItemSaveCallback(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addedititem);
        ButterKnife.inject(this);
        photoText.setText(getString(R.string.add_edit_edit_photo));

        // CENTER shows the placeholder icon at its own size; a picked photo later switches the
        // view to CENTER_CROP.
        photoSrc.setScaleType(ImageView.ScaleType.CENTER);
        photoSrc.setImageResource(R.drawable.addfoto_icon);
        
        setupAdapters();        
        // The item type cannot be changed while editing
        ((LinearLayout)type.getParent().getParent()).setVisibility(View.GONE);
        
        save.setText(getString(R.string.add_edit_save_changes));
        save.setOnClickListener(saveClickListener);

        // The caller must put an int under item_id; Bundle.getInt returns 0 when that key is
        // absent.
        Bundle extras = this.getIntent().getExtras();
        ItemPhotoRequest photoRequest = new ItemPhotoRequest();
        photoRequest.token = UserPrefs.getToken(this);
        photoRequest.itemId = extras.getInt("item_id");
        photoRequest.photo_size = "130x130";
        UserItemDetailRequest itemRequest = new UserItemDetailRequest(this, photoRequest, itemLoadCallback);
        itemRequest.execute();
    }

    public void setupAdapters(){
        typeAdapter = new ItemTypeAdapter(this);
        type.setAdapter(typeAdapter);

        subtypeAdapter = new SubtypeAdapter(this);
        subtype.setAdapter(subtypeAdapter);

        brandAdapter = new BrandSpinnerAdapter(this);
        brand.setAdapter(brandAdapter);

        modelAdapter = new ModelSpinnerAdapter(this);
        model.setAdapter(modelAdapter);
        
    }

    @OnClick(R.id.addedititemPhoto)
    public void onPhotoClick(){
        PhotoPicker.startPicker(this, getString(R.string.add_edit_choose_photo),REQUEST_CODE_PICK_IMAGE_19, REQUEST_CODE_PICK_IMAGE_19_PLUS);
    }
    
    
    /**
     * takePersistableUriPermission exists only from API 19 on, so lint is told not to flag that
     * call.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A cancelled or failed pick returns here and leaves photoUri and photoPath unchanged.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        
        switch(requestCode){
            case REQUEST_CODE_PICK_IMAGE_19:
               photoUri = data.getData();
               break;
            case REQUEST_CODE_PICK_IMAGE_19_PLUS:
            {
               photoUri = data.getData();
               // Only the read and write grant bits present on the returned intent are kept,
               // because takePersistableUriPermission accepts no other flags. Persisting the grant
               // keeps the document URI readable beyond this activity instance.
               final int takeFlags = data.getFlags()
                                     & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                     | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
               getContentResolver().takePersistableUriPermission(photoUri, takeFlags);
                break;
            }
            default: 
                break;
        }

        if(photoUri != null){
            String pickedPath = PhotoPicker.getPhotoPath(this, photoUri);

           // Only images smaller than 2 MB are accepted
           File image = new File(pickedPath);
           // Example: a 1,500,000-byte file passes and is resized, while a 3,000,000-byte file
           // only shows the too-big toast.
           if(image.length() < 2097152){

               // saveResizedImage returns a file name, which getFileStreamPath resolves inside the
               // app's private files directory. 2000 and 2000 are the sizes passed to the resize.
               photoPath = getFileStreamPath(ImageUtils.saveResizedImage(this, pickedPath, 2000,2000)).getAbsolutePath();

               photoSrc.setScaleType(ImageView.ScaleType.CENTER_CROP);
               ImageLoader.getInstance().displayImage("file://"+photoPath, photoSrc, LanverexApplication.createDisplayOptions());
           } else {
               showToast(getString(R.string.add_edit_image_size_too_big));
           }
       }
    }
    
    /**
     * Any text in the new-brand field hides both the brand and model rows, which are the
     * LinearLayout two levels above each spinner. Clearing the field shows the brand row again,
     * and the model row only if the new-model field is empty too.
     */
    @OnTextChanged(R.id.addedititemNewbrand)
    public void onNewBrandTextChanged(CharSequence text){
        if(text.length() == 0){
            ((LinearLayout)brand.getParent().getParent()).setVisibility(View.VISIBLE);
            if(newmodel.getText().toString().compareTo("") == 0){
                ((LinearLayout)model.getParent().getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            ((LinearLayout)brand.getParent().getParent()).setVisibility(View.GONE);
            ((LinearLayout)model.getParent().getParent()).setVisibility(View.GONE);
        }
    }
    
    /**
     * Typing a new model hides only the model row. Clearing it restores that row only when the
     * new-brand field is empty. So with new brand X and the new model cleared, the model row stays
     * hidden.
     */
    @OnTextChanged(R.id.addedititemNewmodel)
    public void onNewModelTextChagned(CharSequence text){
        if(text.length() == 0){
            if(newbrand.getText().toString().compareTo("") == 0){
                ((LinearLayout)model.getParent().getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            ((LinearLayout)model.getParent().getParent()).setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden, with newmodel as the view given to KeyboardUtils, before
        // the default back handling closes the screen.
        KeyboardUtils.hideKeyboard(this, newmodel);
        super.onBackPressed();
    }
}
