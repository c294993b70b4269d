/*
 * Screen that hosts MultiImageSelectorFragment and turns its callbacks into an activity result.
 * The caller passes a MultiImageSelectorBean through createIntent; onPermissionReady reads it
 * back, falling back to a default bean, and hands the whole extras bundle to the fragment as
 * arguments. Selected paths go back under select_result, and a camera photo's path also goes under
 * select_result_for_header; both are returned only when the bean's goBack flag is set.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.fragment.MultiImageSelectorFragment;
import com.alraren.ruizhidian.bean.MultiImageSelectorBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends BaseActivity
        implements MultiImageSelectorFragment.OnImageSelectedListener{
    /**
     * Starts empty and is replaced by the fragment's own list in onSelectionChanged.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    private MultiImageSelectorBean imageSelectorBean;

    /**
     * The bean goes under the key imageSelectorBean, which onPermissionReady reads back and which
     * the fragment also receives through the same bundle.
     */
    public static Intent createIntent(Context context, MultiImageSelectorBean imageSelectorBean){
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageSelectorBean",imageSelectorBean);
        intent.putExtras(bundle);
        return intent;
    }

    private void setSelectResult(File file) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selectedImages);

        if (file != null)
            data.putExtra("select_result_for_header", file.getAbsolutePath());

        setResult(RESULT_OK, data);
    }

    @Override
    public void onSelectionFinished() {
        // An empty selection shows a hint and keeps the screen open; a non-empty one closes it,
        // returning the list only when goBack is set.
        if (selectedImages == null || selectedImages.isEmpty()) {
            ToastUtils.showResToast(R.string.select_image);
        } else {
            if (imageSelectorBean.isGoBack()) {
                setSelectResult(null);
            }
            finish();
        }
    }

    @Override
    public void onCameraPhotoTaken(File file) {
        // A camera photo replaces any earlier selection, so the result holds exactly this one
        // path.
        selectedImages.clear();
        selectedImages.add(file.getAbsolutePath());
        if (imageSelectorBean.isGoBack()) {
            setSelectResult(file);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_image);
        titleLayout.setVisibility(View.GONE);
        // onPermissionReady is called directly from onCreate, so the fragment is set up on every
        // create.
        onPermissionReady();
    }

    @Override
    public void onPermissionReady() {
        super.onPermissionReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageSelectorBean = (MultiImageSelectorBean) bundle.getSerializable("imageSelectorBean");
        }
        // Falls back to a default bean when the intent carried none, so the code below does not
        // read a null bean.
        if (imageSelectorBean == null)
            imageSelectorBean = new MultiImageSelectorBean();
        // Add image Grid Fragment
        MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
        fragment.setArguments(bundle);
        fragment.setOnImageSelectedListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            ft.replace(R.id.image_grid, fragment);
        }
        // commitAllowingStateLoss lets the commit go ahead even if the activity's state has
        // already been saved, at the cost of losing it on restore.
        ft.commitAllowingStateLoss();
        // The right title shows the selected and maximum counts, for example a maximum of 9 gives
        // complete(0/9) here, as the list is still empty at this point.
        String completeTitle = getResources().getString(R.string.complete) + "(" + selectedImages.size()+ "/" + imageSelectorBean.getMaxSelectedCount() + ")";
        titleLayout.setTvRightTitle(completeTitle);
    }

    @Override
    public void onSelectionChanged(ArrayList<String> selectedImages, int count) {
        // Any change in the selection returns the new list with RESULT_OK and closes the screen at
        // once, whatever goBack says.
        this.selectedImages = selectedImages;
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selectedImages);
        setResult(RESULT_OK, data);
        finish();
    }
}
