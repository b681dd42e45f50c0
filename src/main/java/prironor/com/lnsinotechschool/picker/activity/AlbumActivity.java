/*
 * Acts as an invisible bridge between the caller and the system image picker. onCreate launches
 * the picker only on a fresh start, so recreating the activity does not open a second picker.
 * onActivityResult collects the chosen content URIs and trims them to the limit. It copies each
 * one into a private cache file, whose path can be read later without the content provider's
 * grant. It then returns the surviving paths, or a cancel, and finishes itself.
 */
package prironor.com.lnsinotechschool.picker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.picker.bean.Define;

/**
 * 无界面：打开系统相册(可多选)，把选中的图片复制到缓存目录，以文件路径列表(Define.INTENT_PATH)返回，
 * 最多Define.ALBUM_PICKER_COUNT张。
 */
public class AlbumActivity extends Activity {

    private static final int PICK_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is offered only when the shared limit, set through
            // FishBun.setPickerCount, is above one.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Define.ALBUM_PICKER_COUNT > 1);
            startActivityForResult(intent, PICK_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_CODE) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // A multi-select result arrives in ClipData and a single pick arrives in getData, so
            // both are checked.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // With a limit of 3 and 5 images picked, a toast is shown and only the first 3 are copied.
        if (uris.size() > Define.ALBUM_PICKER_COUNT) {
            Toast.makeText(this, "最多选择" + Define.ALBUM_PICKER_COUNT + "张图片", Toast.LENGTH_SHORT).show();
            uris = uris.subList(0, Define.ALBUM_PICKER_COUNT);
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            String path = copyToFile(uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        // A cancelled picker and a selection where every copy failed both return RESULT_CANCELED.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Define.INTENT_PATH, paths));
        }
        finish();
    }

    /**
     * 把选中的内容复制成缓存目录里的文件，失败返回null
     */
    private String copyToFile(Uri uri, int index) {
        File dir = new File(getCacheDir(), "album");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The timestamp plus the index keeps file names apart both between picks and within one
        // pick. The .jpg suffix is used whatever the real image type is.
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, which is treated as a failed copy.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Deletes the partly written file so a failed copy does not leave a partial image in
            // the cache.
            file.delete();
            return null;
        }
    }
}
