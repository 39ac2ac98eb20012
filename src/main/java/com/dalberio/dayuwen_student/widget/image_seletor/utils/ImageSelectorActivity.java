package com.dalberio.dayuwen_student.widget.image_seletor.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen without a view for {@link ImageSelector}: it opens the system picker (with the camera
 * beside it when asked), copies the picked pictures into the app's cache and returns their paths;
 * a photo taken is returned as the file the camera wrote. Cropped pictures are returned as their
 * own files. A cancelled pick returns RESULT_CANCELED without data.
 */
public class ImageSelectorActivity extends Activity {
    /**
     * These keys are written by ImageSelector.Builder and read here; both must use these
     * constants.
     */
    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_CROP = "crop";
    /**
     * The only request this screen makes, so onActivityResult does not check the code.
     */
    private static final int REQUEST_PICK = 1;
    /** The file the camera is asked to write its photo to. */
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker is already open.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // EXTRA_SINGLE defaults to true here, so an intent without it allows one picture; the
            // builder always sets it.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(EXTRA_SINGLE, true));
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                // The authority must match the app's declared FileProvider, with a path covering
                // the cache dir, or getUriForFile throws.
                photo = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The camera is offered inside the picker's chooser, so both reply under
                // REQUEST_PICK.
                intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
            startActivityForResult(intent, REQUEST_PICK);
        } else if (savedInstanceState.getString("photo") != null) {
            // The camera may finish after this screen was recreated; the saved path lets its
            // result find the file.
            photo = new File(savedInstanceState.getString("photo"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photo != null ? photo.getPath() : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result sets none, so the caller gets RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
            List<Uri> uris = new ArrayList<>();
            // ClipData is read first so a pick of several is not cut to one URI.
            ClipData clipData = data != null ? data.getClipData() : null;
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<String> paths = new ArrayList<>();
            // The camera replies without a picture: it wrote the photo to the file it was given.
            if (uris.isEmpty() && photo != null && photo.length() > 0) {
                paths.add(photo.getAbsolutePath());
            }
            // maxCount counts the photo too. Failed copies are not counted, so later pictures fill
            // their place: with 3 allowed and 5 picked, if the second fails the first, third and
            // fourth come back.
            for (int i = 0; i < uris.size() && paths.size() < maxCount; i++) {
                try {
                    // The index keeps names apart when copies fall in the same millisecond.
                    paths.add(copyToCache(uris.get(i), i));
                } catch (IOException e) {
                    // A picture that cannot be read is left out.
                    e.printStackTrace();
                }
            }
            // The cropped file replaces the path; the uncropped copy stays in the cache.
            for (int i = 0; i < paths.size() && getIntent().getBooleanExtra(EXTRA_CROP, false); i++) {
                try {
                    paths.set(i, cropToSquare(paths.get(i), i));
                } catch (IOException e) {
                    // A picture that cannot be cropped is returned as it is.
                    e.printStackTrace();
                }
            }
            // An empty list still comes back as RESULT_OK, e.g. when every copy failed.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }

    /**
     * The largest centred square of the picture, written as a JPEG file of its own.
     */
    private String cropToSquare(String path, int index) throws IOException {
        // decodeFile gives null for a file it cannot decode.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: 4000x3000 gives a side of 3000, taken from x 500, y 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            // Always JPEG, so a cropped GIF loses its animation.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * The copy keeps the picture's type as its extension (jpg when unknown), so a GIF stays
     * recognisable by name.
     */
    private String copyToCache(Uri uri, int index) throws IOException {
        // An unknown type gives no extension, hence jpg below.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index
                + "." + (extension != null ? extension : "jpg"));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
