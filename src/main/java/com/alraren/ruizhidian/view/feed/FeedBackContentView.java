/*
 * Feedback form section made of a titled text box with a live character counter, and a
 * three-column image grid whose last cell is an add placeholder until the image limit is reached.
 * Callers set the limits, pass picked paths to setImageData and call upload, which empties the
 * compression folder, counts distinct image paths and hands them to UploadFileUtil. When
 * onUploadSuccess runs, each compressed file is matched to its grid item by base name, given a
 * generated object name and sent to OSS. Success callbacks store each item's network URL, and once
 * the success count equals the distinct total, the items go to OnContentEditListener.
 */
package com.alraren.ruizhidian.view.feed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.PicShowActivity;
import com.alraren.ruizhidian.asurface.adapter.FeedBackContentAdapter;
import com.alraren.ruizhidian.asurface.iview.UploadFileView;
import com.alraren.ruizhidian.bean.PicShowAddBean;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseView;
import com.alraren.ruizhidian.utils.AlbumUtil;
import com.alraren.ruizhidian.utils.CompressPicUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.OSSClientUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UploadFileUtil;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeedBackContentView extends BaseView implements UploadFileView,
        FeedBackContentAdapter.OnFeedBackImageClickListener {

    /**
     * 标题
     */
    private TextView contentTitleView;

    private EditText editView;

    private TextView editCountView;

    private TextView imageTitleView;

    /**
     * 图片的最大大小
     */
    private int imageMaxSize;

    /**
     * 内容的最大数
     */
    private int contentMaxCount;

    /**
     * 图片的最大数
     */
    private int imageMaxCount;

    /**
     * Receives focus, length and upload events; every call site checks for null, so it may be left
     * unset.
     */
    private OnContentEditListener listener;

    /**
     * Grid items: image beans plus a PicShowAddBean placeholder at the end; setImageData drops the
     * placeholder when images reach imageMaxCount and onCloseClick appends it again.
     */
    private FeedBackContentAdapter adapter;

    /**
     * 已上传完成的数量
     */
    private int uploadedCount;

    /**
     * 图片总共的数量
     */
    private int uploadTotal;

    public FeedBackContentView(Context context) {
        super(context);
        init();
    }

    public FeedBackContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedBackContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Views are looked up before listeners are attached, because initListeners dereferences
     * editView. The limits are still zero here, so the counter reads 0/0 and the image title is
     * formatted with 0 and 0 until the setters run.
     */
    private void init() {
        initViews();

        initListeners();

        SpannableString titleSpan = new SpannableString("问题反馈*");
        // Indices 4 to 5 cover only the fifth character, the trailing asterisk, so only it is
        // recolored.
        titleSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5871")), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTitleView.setText(titleSpan);

        updateEditCount(0, 0);
        imageTitleView.setText(String.format(context.getResources().getString(R.string.feed_back_select_pic_count_title), 0, 0));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_content_view;
    }

    private void onContentFocusChanged(View v, boolean hasFocus) {
        if (listener != null) {
            listener.onContentFocusChange(hasFocus);
        }
    }

    /**
     * 更新字数显示
     *
     * @param inputCount 输入的字数
     * @param maxCount   总共的字数
     */
    private void updateEditCount(int inputCount, int maxCount) {
        StringBuilder sb = new StringBuilder();
        sb.append(inputCount);
        sb.append("/");
        sb.append(maxCount);
        SpannableString countSpan = new SpannableString((sb.toString()).trim());
        // The span ends three characters before the end. With a three-digit maximum it covers the
        // count and slash, e.g. "12/200" has length 6, so 6 − 3 = 3 colors "12/" and the maximum
        // keeps the default color.
        countSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgb777777)), 0, (sb.toString()).trim().length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editCountView.setText(countSpan);
    }

    private void initListeners() {
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once setContentMaxCount has installed its LengthFilter, s.length() stays at or
                // below contentMaxCount.
                updateEditCount(s.length(), contentMaxCount);

                if (listener != null) {
                    listener.onContentLengthChanged(s.length());
                }
            }
        });

        // Forwards every focus gain and loss of the text box to the listener.
        editView.setOnFocusChangeListener((v, hasFocus) -> onContentFocusChanged(v, hasFocus));
    }

    /**
     * 将压缩后的图片上传到oss
     */
    @Override
    public void onUploadSuccess(List<String> imageFileUrl) {
        // 获取压缩图片的路径
        uploadedCount = 0;
        // Lists whatever is in the compression folder; upload() empties it first, so only files
        // compressed for this batch appear. A null list ends the method without any listener
        // callback.
        List<String> filePathList = CompressPicUtil.listImagePaths("/compressImage");
        if (filePathList == null) {
            return;
        }
        // First pass: each compressed file gets a fresh object name, copied onto every grid item
        // whose original path contains the file's base name. Items that match no file keep any
        // earlier netName.
        for (int i = 0; i < filePathList.size(); i++) {
            String filePath = filePathList.get(i);

            // 给每张图片设置网络文件名
            String netName = OSSClientUtil.getInstance(context).generateObjectName();
            for (int j = 0; j < adapter.getItemCount(); j++) {
                if (adapter.getItem(j) instanceof PicShowAddBean) {
                    continue;
                }
                PicShowBean bean = adapter.getItem(j);
                if (bean.getFilePath().contains(FileUtil.getBaseName(filePath))) {
                    bean.setNetName(netName);
                }
            }

        }

        // Second pass: starts one upload per compressed file, using the netName of the first
        // matching image. The bound getImageCount() leaves out the trailing placeholder.
        for (int i = 0; i < filePathList.size(); i++) {
            String filePath = filePathList.get(i);
            String baseName = FileUtil.getBaseName(filePath);
            for (int j = 0; j < getImageCount(); j++) {
                if (adapter.getItem(j) instanceof PicShowAddBean) {
                    continue;
                }
                PicShowBean bean = adapter.getItem(j);
                if (bean.getFilePath().contains(baseName)) {

                    Uri uri = Uri.fromFile(new File(filePath));
                    // The netName set in the first pass is the key the success handler later uses
                    // to find this bean again, since the callback gets back only the network path.
                    OSSClientUtil.getInstance(context).uploadToObject(uri, bean.getNetName(),
                            new OSSClientUtil.OnUploadListener() {
                                @Override
                                public void onFailure() {
                                    // A failure does not raise uploadedCount, so onImagesUploaded
                                    // will not fire for this batch; the listener gets
                                    // onUploadFailed instead, once per failed file.
                                    ToastUtils.showToast("上传失败");
                                    if (listener != null) {
                                        listener.onUploadFailed();
                                    }
                                }

                                @Override
                                public void onSuccess(PutObjectResult putObjectResult, String imageNetPath) {
                                    // A result without a request id counts as neither success nor
                                    // failure: no URL is stored and the count stays where it was.
                                    if (putObjectResult != null && !TextUtils.isEmpty(putObjectResult.getRequestId())) {
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            if (adapter.getItem(i) instanceof PicShowAddBean) {
                                                continue;
                                            }
                                            PicShowBean bean = adapter.getItem(i);
                                            // Matches by containment of the object name in the
                                            // returned path. Empty names are skipped, since any
                                            // path contains an empty string and would otherwise
                                            // match every bean.
                                            if (!TextUtils.isEmpty(imageNetPath) && !TextUtils.isEmpty(bean.getNetName())
                                                    && imageNetPath.contains(bean.getNetName())) {
                                                bean.setNetUrl(imageNetPath);
                                            }
                                        }

                                        uploadedCount++;
                                        // Example: upload() found 3 distinct paths, so uploadTotal
                                        // is 3, and the listener receives the full item list on
                                        // the third counted success.
                                        if (uploadedCount == uploadTotal) {
                                            if (listener != null) {
                                                listener.onImagesUploaded(adapter.getItems());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onProgress(long currentSize, long totalSize) {

                                }
                            });
                    // Stops at the first matching image, so each compressed file is uploaded once
                    // even if several items share its base name.
                    break;
                }
            }
        }
    }

    /**
     * 获取文本内容
     *
     * @return 输入的文本内容
     */
    public String getContentData() {
        // Trimmed, so text made only of spaces comes back as an empty string.
        return editView.getText().toString().trim();
    }

    /**
     * 返回当前已经添加的图片的数量
     *
     * @return 已经添加的图片数
     */
    public int getImageCount() {
        int count = 0;
        // The placeholder, when present, sits last, so only the last position is checked; 4 images
        // plus the placeholder give 5 − 1 = 4. The adapter must hold at least one item.
        if (adapter.getItem(adapter.getItemCount() - 1) instanceof PicShowAddBean) {
            count = adapter.getItemCount() - 1;
        } else {
            count = adapter.getItemCount();
        }

        return count;
    }

    @Override
    public void onCloseClick(int position) {
        // 关闭键盘
        EditTextUtils.hideKeyboard((BaseActivity) context);

        // At the limit the grid has no placeholder, so one is appended first; adding at the end
        // leaves position pointing at the same image. Example: limit 9 with 9 images, closing
        // index 3 puts the placeholder at index 9, then the removal leaves 8 images plus the
        // placeholder.
        if (getImageCount() == imageMaxCount) {
            adapter.addItem(new PicShowAddBean(), false);
        }
        adapter.removeItem(position, true);
        imageTitleView.setText(String.format(context.getResources().getString(R.string.feed_back_select_pic_count_title), getImageCount(), imageMaxCount));
    }

    /**
     * 点击图片之后的跳转
     *
     * @param position 点击的下标
     */
    @Override
    public void onImageClick(int position) {
        if (adapter.getItem(position) instanceof PicShowAddBean) {
            // 超过最大数量时不启动图片选择器
            if (adapter.getItemCount() > imageMaxCount) {
                return;
            }

            // 先检查权限
            ((BaseActivity) context).requestCameraAndStoragePermission("", new PermissionResultListenerImp((BaseActivity) context) {
                @Override
                public void onPermissionGranted() {
                    // Subtracting the placeholder gives the image count, and the album may pick
                    // the remaining slots; a limit of 9 with 4 images (5 items) allows 9 − 4 = 5.
                    AlbumUtil.openAlbum(context, imageMaxCount - (adapter.getItemCount() - 1));
                }
            });
        } else {
            // The preview list keeps grid order, and the placeholder is last, so position indexes
            // the same image in this list.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof PicShowAddBean) {
                    continue;
                }

                list.add(adapter.getItem(i).getFilePath());
            }

            context.startActivity(PicShowActivity.createIntent(context, list, position));
        }
    }

    /**
     * 设置文本最大的数量
     *
     * @param maxCount 最大的数量
     */
    public void setContentMaxCount(int maxCount) {
        // Resets the counter to 0/max whatever text is present. Replaces any existing input
        // filters with a single LengthFilter, so typed or pasted text is cut at maxCount.
        this.contentMaxCount = maxCount;
        updateEditCount(0, maxCount);
        editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    public void setImageData(ArrayList<String> pathList) {
        // Null or empty input leaves the grid and title untouched.
        if (pathList == null || pathList.isEmpty()) {
            return;
        }

        List<PicShowBean> picList = new ArrayList<>();
        for (String path : pathList) {
            PicShowBean pic = new PicShowBean();
            pic.setFilePath(path);
            picList.add(pic);
        }

        // 已有的数量加上刚加入的图片达到最大数时，去掉末尾的添加项
        if (getImageCount() + picList.size() >= imageMaxCount) {
            // Example: limit 9, 7 images, 2 new gives 9 ≥ 9, so the last item is dropped and the
            // new ones appended, leaving 9 images and no placeholder.
            adapter.removeItem(adapter.getItemCount() - 1, false);
            adapter.addItems(picList, true);
        } else {
            // Below the limit, the new images go in at itemCount − 1, just before the placeholder,
            // so it stays last. The backing list is edited directly, hence the full
            // notifyDataSetChanged.
            adapter.getItems().addAll(adapter.getItemCount() - 1, picList);
            adapter.notifyDataSetChanged();
        }

        imageTitleView.setText(String.format(context.getResources().getString(R.string.feed_back_select_pic_count_title), getImageCount(), imageMaxCount));
    }

    public void setImageMaxCount(int maxCount) {
        this.imageMaxCount = maxCount;
        // Shows 0 as the selected count whatever images the grid already holds.
        imageTitleView.setText(String.format(context.getResources().getString(R.string.feed_back_select_pic_count_title), 0, maxCount));
    }

    public void setImageMaxSize(int imageMaxSize) {
        this.imageMaxSize = imageMaxSize;
    }

    public void setOnContentEditListener(OnContentEditListener listener) {
        this.listener = listener;
    }

    /**
     * Public, but called from init; the grid starts with just the placeholder, which
     * getImageCount, setImageData and onImageClick expect to be last.
     */
    public void initViews() {
        contentTitleView = findViewById(R.id.content_title_view);
        editView = findViewById(R.id.edit_view);
        editCountView = findViewById(R.id.edit_count_view);
        imageTitleView = findViewById(R.id.image_title_view);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        BusItemDecoration itemDecoration = new BusItemDecoration();
        itemDecoration.setVertical(false);
        itemDecoration.setGridLeftSpace(DeviceUtils.dpToPx(context, 5.0F));
        itemDecoration.setGridRightSpace(DeviceUtils.dpToPx(context, 5.0F));
        itemDecoration.setGridBottomSpace(DeviceUtils.dpToPx(context, 10.0F));

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FeedBackContentAdapter(context);
        // This view handles both the close clicks and the image clicks coming from the adapter.
        adapter.setImageClickListener(this);
        recyclerView.setAdapter(adapter);

        adapter.addItem(new PicShowAddBean(), true);
    }

    public void upload() {

        // 上传文件的前清除压缩后的文件夹
        CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/compressImage"));

        // The set removes duplicate paths, so uploadTotal counts distinct files; three items where
        // two share a path give 2.
        Set<String> filePathsSet = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof PicShowAddBean) {
                continue;
            }

            filePathsSet.add(adapter.getItem(i).getFilePath());
        }
        uploadTotal = filePathsSet.size();
        // UploadFileUtil receives this view as its UploadFileView, and the onUploadSuccess
        // override starts the OSS uploads of the compressed files.
        new UploadFileUtil(this).uploadFiles(new ArrayList<>(filePathsSet));
    }

    @Override
    public void onUploadProgress(int progress, int total) {

    }

    /**
     * Host callbacks; onImagesUploaded gets adapter.getItems() as it is, and onUploadFailed can
     * arrive once per failed file.
     */
    public interface OnContentEditListener {

        void onContentFocusChange(boolean hasFocus);

        void onContentLengthChanged(int inputCount);

        void onImagesUploaded(List<PicShowBean> picBeans);

        void onUploadFailed();
    }
}
