/*
 * Shows the device's images in a grid and reports the user's picks to a host listener.
 * LoaderPicManager loads pictures and folders through the activity's loader and calls back
 * onPicsLoaded and onFoldersLoaded, which fill the grid adapter and the folder popup. Picking a
 * folder in the popup swaps the grid contents. A grid tap either launches the camera, when the
 * item is the camera placeholder, or replaces the selection with that single path, while the
 * adapter's onItemCheck callback appends paths instead. Camera and preview results come back
 * through onActivityResult, and the camera output file survives recreation through the
 * saved-instance bundle.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.ImageGridAdapter;
import com.alraren.ruizhidian.bean.Folder;
import com.alraren.ruizhidian.bean.MultiImageSelectorBean;
import com.alraren.ruizhidian.bean.PicShowAddBean;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.LoaderPicManager;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.popu.FolderPopu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择Fragment
 */
@SuppressLint("NewApi")
public class MultiImageSelectorFragment extends BaseLoadFragment implements ImageGridAdapter.OnImageGridAdapterClickListener,
        View.OnClickListener, LoaderPicManager.OnLoaderPicManagerListener, FolderPopu.IListener {

    private GridView gridView;  // 图片展示Gridview
    private LinearLayout folderContainer;
    private ImageGridAdapter adapter; // 图片展示Adapter
    private TextView folderTitleView;
    private TextView cancelView;
    private FolderPopu folderPopu;
    private LoaderPicManager loaderPicManager;
    private MultiImageSelectorBean selectorBean;
    /**
     * The same list instance is passed to every onSelectionChanged call, so the listener sees
     * later changes made here through the reference it received.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>(); // 选中存放list
    private OnImageSelectedListener imageSelectedListener;

    // 请求加载系统照相机
    private static final int REQUEST_IMAGE_CAPTURE = 100;
    /**
     * A result for this request code is read as carrying an "isFinish" flag and a "selectedPics"
     * list that is merged into selectedPaths.
     */
    private static final int REQUEST_PREVIEW = 101;
    /**
     * The file the camera writes to. It is set in openCamera, restored in onActivityCreated, and
     * deleted when the capture is cancelled.
     */
    private File cameraFile;

    @Override
    public void initView(View view) {
        folderContainer = view.findViewById(R.id.folder_container);
        folderTitleView = view.findViewById(R.id.folder_title_view);
        cancelView = view.findViewById(R.id.cancel_view);
        folderContainer.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        gridView = view.findViewById(R.id.grid);

        // Without arguments, or without the "imageSelectorBean" entry, a default bean is used, so
        // later calls such as isShowCamera and getMaxSelectedCount never see null.
        Bundle bundle = getArguments();
        // 初始化参数
        if (bundle != null) {
            selectorBean = (MultiImageSelectorBean) bundle
                    .getSerializable("imageSelectorBean");
        }
        // 默认选择
        if (selectorBean == null) {
            selectorBean = new MultiImageSelectorBean();
        }
        //图片列表
        adapter = new ImageGridAdapter(getActivity());
        adapter.setOnImageGridAdapterClickListener(this);
        gridView.setAdapter(adapter);
        // 首次布局完成后移除监听
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //版本适配
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When showCamera is set, onPicsLoaded puts the camera placeholder at position 0,
                // so tapping it starts a capture instead of selecting a path.
                if (adapter.getItem(position) instanceof PicShowAddBean) {
                    openCamera();
                } else {
                    // A plain tap replaces the whole selection. For example, with [a, b] selected,
                    // tapping c leaves [c].
                    selectedPaths.clear();
                    selectedPaths.add(adapter.getItem(position).getFilePath());
                    if (imageSelectedListener != null) {
                        imageSelectedListener.onSelectionChanged(selectedPaths,selectorBean.getMaxSelectedCount());
                    }
                }
            }
        });
    }


    @Override
    public void onFolderSelected(Folder folder) {
        // A null folder keeps the current items, but the grid is still scrolled to the top.
        if (folder != null) {
            adapter.setItems(folder.getImages());
            folderTitleView.setText(folder.getName());
        }
        // The 100 ms delay lets the grid take in the new items before it scrolls back to position
        // 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gridView.smoothScrollToPosition(0);
            }
        }, 100);
    }

    @Override
    public void onPicsLoaded(List<PicShowBean> picShowBeans) {
        if (selectorBean.isShowCamera()) {
            // The placeholder is inserted into the list passed in, so the caller's list also gains
            // it at index 0.
            picShowBeans.add(0, new PicShowAddBean());
        }
        adapter.setItems(picShowBeans);
    }

    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.imageSelectedListener = listener;
    }

    /**
     * The host is told about a finished capture, every change to the selection together with the
     * maximum count, and a preview that returned with isFinish set.
     */
    public interface OnImageSelectedListener {

        void onCameraPhotoTaken(File imageFile);

        void onSelectionChanged(ArrayList<String> selectedPaths,int maxCount);

        void onSelectionFinished();
    }

    @Override
    public void onFoldersLoaded(List<Folder> folders) {
        // folderPopu is created in onActivityCreated before the loader starts, so it exists by the
        // time this callback can arrive.
        folderPopu.setFolders(folders);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_image;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        folderPopu = new FolderPopu(getActivity());
        folderPopu.setListener(this);

        loaderPicManager = new LoaderPicManager(getActivity());
        loaderPicManager.setListener(this);
        // The listener is set before initLoader with id 0, so the load results reach this
        // fragment's onPicsLoaded and onFoldersLoaded.
        getActivity().getLoaderManager().initLoader(0,null,loaderPicManager);

        // The saved path is restored only when cameraFile is still null, so a value already in
        // memory wins. The "shot_image" key matches onSaveInstanceState.
        if (savedInstanceState != null && cameraFile == null) {
            Object object = savedInstanceState.get("shot_image");
            if (object instanceof String) {
                String filePath = (String) object;
                if (!TextUtils.isEmpty(filePath)) {
                    cameraFile = new File(filePath);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 拍照返回
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (cameraFile != null) {
                    // A successful capture clears the selection without adding the new photo; the
                    // file is handed to the listener instead.
                    selectedPaths.clear();
                    if (imageSelectedListener != null) {
                        imageSelectedListener.onCameraPhotoTaken(cameraFile);
                    }
                }
            } else if (requestCode == REQUEST_PREVIEW) {
                // Merging the preview result: returned pictures marked selected are added if
                // absent, and unselected ones are removed. For example, [a, b] with a returned
                // unselected and c returned selected becomes [b, c].
                boolean isFinish = data.getBooleanExtra("isFinish", false);
                ArrayList<PicShowBean> arrayList = (ArrayList<PicShowBean>) data.getSerializableExtra("selectedPics");
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isSelected()) {
                        if (!selectedPaths.contains(arrayList.get(i).getFilePath())) {
                            selectedPaths.add(arrayList.get(i).getFilePath());
                        }
                    } else {
                        if (selectedPaths.contains(arrayList.get(i).getFilePath())) {
                            selectedPaths.remove(arrayList.get(i).getFilePath());
                        }
                    }
                }
                // Each grid item's selected flag is then re-synced from selectedPaths, so the grid
                // matches the merged selection before it redraws.
                for (int i = 0; i < adapter.getCount(); i++) {
                    adapter.getItem(i).setSelected(selectedPaths.contains(adapter.getItem(i).getFilePath()));
                }
                adapter.notifyDataSetChanged();
                if (imageSelectedListener != null) {
                    imageSelectedListener.onSelectionChanged(selectedPaths,selectorBean.getMaxSelectedCount());
                }
                if (isFinish) {
                    if (imageSelectedListener != null) {
                        imageSelectedListener.onSelectionFinished();
                    }
                }
            }
        } else {
            // On a cancelled capture, the file prepared in openCamera is deleted if it exists, so
            // no leftover file remains.
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (cameraFile != null && cameraFile.exists()) {
                    cameraFile.delete();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.folder_container:
                showFolderPopup();
                break;
            case R.id.cancel_view:
                ((BaseActivity)getContext()).finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A one-shot layout listener after a configuration change that reads the grid height and
        // then removes itself, using the same version switch as in initView.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                gridView.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        super.onConfigurationChanged(newConfig);
    }


    /**
     * 选择相机
     */
    private void openCamera() {
        PackageManager packageManager = getActivity().getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A capture starts only when some activity can handle the intent and the device reports a
        // camera; otherwise a no-camera toast is shown.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            cameraFile = FileUtil.createImageFile(getActivity());
            // The camera is told to write to cameraFile through a file Uri, which is what
            // onActivityResult later hands to the listener or deletes.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } else {
            ToastUtils.showResToast(R.string.msg_no_camera);
        }
    }

    /**
     * 选中图片
     */
    private void selectImageAt(int index) {
        // Unlike a grid tap, this appends without clearing, so repeated checks build up a
        // multi-item selection.
        selectedPaths.add(adapter.getItem(index).getFilePath());
        if (imageSelectedListener != null) {
            imageSelectedListener.onSelectionChanged(selectedPaths,selectorBean.getMaxSelectedCount());
        }
    }

    /**
     * 选择图片夹弹窗
     */
    private void showFolderPopup() {
        //选择内容弹窗
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        if (folderPopu == null) {
            folderPopu = new FolderPopu(getActivity());
        }
        folderPopu.showBelowAnchor(folderContainer, 0);
    }

    /**
     * 保存已拍照片的路径，重建时在onActivityCreated中恢复
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (cameraFile != null) {
            outState.putString("shot_image", cameraFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemCheck(int position) {
        selectImageAt(position);
    }
}
