/*
 * Queries the MediaStore for external images and turns the resulting cursor into a flat picture
 * list plus groups per parent directory. A caller registers it as a LoaderManager callback and
 * sets a listener. onCreateLoader builds one of two CursorLoader queries chosen by id.
 * onLoadFinished walks the rows, filters the paths, and groups them into the shared folders list
 * through findFolder. Results reach the listener as onFoldersLoaded, only when rows exist,
 * followed by onPicsLoaded.
 */
package com.alraren.ruizhidian.utils;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.Folder;
import com.alraren.ruizhidian.bean.PicShowBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoaderPicManager implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * When true, onLoadFinished also builds folder groups; it starts true, so a caller sets it
     * false to get pictures only.
     */
    private boolean folderGened = true;
    public static final int ALL_IMAGES_LOADER_ID = 0;
    public static final int FOLDER_IMAGES_LOADER_ID = 1;
    /**
     * Folder groups from the latest load. A new list replaces it at the start of each
     * onLoadFinished that gets a non-null cursor, and findFolder searches it while rows are read.
     */
    private ArrayList<Folder> folders = new ArrayList<>();
    private Context context;
    private OnLoaderPicManagerListener listener;
    /**
     * Index of the first character after the storage root and its separator. For a root of
     * /storage/emulated/0 (19 chars) it is 20, so onLoadFinished tests whether the top-level name
     * under the root starts with a dot.
     */
    private int externalPathLength;
    /**
     * Column order matters: both loader methods pick columns by index, with 0 for path, 1 for
     * name, 2 for date added, 3 for MIME type and 4 for size.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID
    };

    public LoaderPicManager(FragmentActivity mActivity) {
        this.context = mActivity;
        File external = Environment.getExternalStorageDirectory();
        externalPathLength = external.getAbsolutePath().length() + 1;
    }


    public boolean isFolderGened() {
        return folderGened;
    }

    public void setFolderGened(boolean folderGened) {
        this.folderGened = folderGened;
    }

    public void setListener(OnLoaderPicManagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Keeps rows larger than 1024 bytes whose MIME type is JPEG or PNG, newest first; the two
        // '?' placeholders are bound in order to the two typeArg entries.
        if (id == ALL_IMAGES_LOADER_ID) {
            //所有图片check条件
            String sizeCondition = projection[4] + "> 1024";

            String typeClause = projection[3] + "=?";
            String typeCondition = "(" + typeClause + " OR " + typeClause + ")";

            String typeArg[] = {
                    "image/jpeg", "image/png"
            };
            //排序
            String sortOrder = projection[2] + " DESC";
            return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    sizeCondition + " AND " + typeCondition, typeArg, sortOrder);
        } else if (id == FOLDER_IMAGES_LOADER_ID) {
            //所有图片check条件
            String sizeCondition = projection[4] + "> 1024";
            //判断是否是制定路径下图片
            String pathCondition = projection[0] + " like ?";
            // Needs a non-null args bundle holding a "path" string. The % wildcards on both sides
            // match any row whose path contains that string anywhere, and this query does not
            // filter by MIME type.
            String pathArg[] = {
                    "%" + args.getString("path") + "%"
            };
            //排序
            String sortOrder = projection[2] + " DESC";
            return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    sizeCondition + " AND " + pathCondition, pathArg, sortOrder);
        }

        // Any other id yields no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data != null) {
            List<PicShowBean> images = new ArrayList<>();
            folders = new ArrayList<>();
            int dataCount = data.getCount();
            if (dataCount > 0) {
                // moveToFirst positions the cursor on the first row before the do-while reads it;
                // the loop ends when moveToNext returns false.
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));

                    // Skips empty paths, paths whose top-level directory under the storage root
                    // starts with a dot, and any path containing ".gif".
                    if (!TextUtils.isEmpty(path) && !path.startsWith(".", externalPathLength) && !path.contains(".gif")) {
                        File file = new File(path);
                        // Rows whose file no longer exists or is hidden are dropped, so the lists
                        // can be shorter than dataCount.
                        if (file.exists() && !file.isHidden()) {
                            PicShowBean image = new PicShowBean();
                            image.setFilePath(path);
                            images.add(image);
                            // The folders list is rebuilt on every load, and an all-images folder
                            // is inserted at index 0.
                            if (folderGened) {
                                //获取文件父路径
                                File parentFile = file.getParentFile();
                                if (parentFile != null && parentFile.exists()) {
                                    //根据folder路径判断是否存在相同目录
                                    Folder folder = findFolder(parentFile.getAbsolutePath());
                                    // The first image met in a directory becomes its cover;
                                    // because rows are sorted by date descending, that is the
                                    // newest image there.
                                    if (folder == null) {
                                        //Folder 不存在
                                        Folder mFolder = new Folder();
                                        mFolder.setName(parentFile.getName());
                                        mFolder.setPath(parentFile.getPath());
                                        mFolder.setCover(image);
                                        List<PicShowBean> mImages = new ArrayList<>();
                                        mImages.add(image);
                                        mFolder.setImages(mImages);
                                        folders.add(mFolder);
                                    } else {
                                        //Folder 存在
                                        folder.getImages().add(image);
                                    }
                                }
                            }
                        }
                    }
                } while (data.moveToNext());

                //添加所有图片文件夹
                if (!images.isEmpty()) {
                    // The all-images entry takes the newest image's file path as its path and
                    // cover, and holds the same list object that onPicsLoaded later receives.
                    Folder allFolder = new Folder();
                    allFolder.setName(context.getResources().getString(R.string.folder_all));
                    allFolder.setImages(images);
                    allFolder.setPath(images.get(0).getFilePath());
                    allFolder.setCover(images.get(0));
                    folders.add(0, allFolder);
                }

                if (listener != null) {
                    listener.onFoldersLoaded(folders);
                }
            }
            // Also runs when the cursor has no rows, delivering an empty list, while
            // onFoldersLoaded is skipped in that case.
            if (listener != null) {
                listener.onPicsLoaded(images);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * 判断路径相同目录是否存在
     */
    private Folder findFolder(String path) {
        // Each row costs one linear pass over the folders found so far, comparing paths with
        // TextUtils.equals, which accepts nulls.
        for (Folder folder : folders) {
            if (TextUtils.equals(folder.getPath(), path))
                return folder;

        }
        return null;
    }

    /**
     * Called once per finished load; when onFoldersLoaded is called, it comes before onPicsLoaded.
     */
    public interface OnLoaderPicManagerListener {
        void onFoldersLoaded(List<Folder> folders);

        void onPicsLoaded(List<PicShowBean> pictures);
    }
}
