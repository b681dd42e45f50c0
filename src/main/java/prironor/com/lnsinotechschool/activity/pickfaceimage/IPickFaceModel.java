/*
 * Declares the data operations for face photos: searching students, loading an image and deleting
 * one. Each reports through an ILoadingListener, with a student list or a string.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public interface IPickFaceModel {

    void onSearchStudent(Context context, Map<String, String> params, ILoadingListener<List<StudentBean>> listener);
    void onLoadFaceImage(Context context, Map<String, String> map, ILoadingListener<String> listener);
    void onDeleteImage(Context context, Map<String, String> map, ILoadingListener<String> listener);
}
