/*
 * Shows and edits a profile kept in the UserInformation singleton: avatar, nickname, child's sex,
 * age and grade, and province and city. onCreate binds the views, fills them from the singleton
 * and schedules two jobs on a two-thread executor. One job turns the stored province and city
 * codes into display text after one second. The other loads provinces and their city lists from
 * the city database after 50 ms. Each picker callback writes its choice into the singleton and
 * calls saveUserInfo, and the results come back through onSaveFinished and showMessage, the
 * UserInfoSaveView methods of the view handed to UserInfoSavePresenter. An avatar change runs
 * through onActivityResult: camera or album, then crop, then upload, then a save that can roll
 * back.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.GradeView;
import com.alraren.ruizhidian.asurface.iview.UserInfoSaveView;
import com.alraren.ruizhidian.bean.AgeBean;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.bean.GradeBean;
import com.alraren.ruizhidian.bean.GradeResponse;
import com.alraren.ruizhidian.bean.SexBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.UpdateAgeEvent;
import com.alraren.ruizhidian.bean.event.UserInfoIconEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.crop.UCrop;
import com.alraren.ruizhidian.db.room.CityRoomManager;
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter;
import com.alraren.ruizhidian.presenter.GradePresenter;
import com.alraren.ruizhidian.presenter.UserInfoSavePresenter;
import com.alraren.ruizhidian.utils.AlbumUtil;
import com.alraren.ruizhidian.utils.CameraUtil;
import com.alraren.ruizhidian.utils.CompressPicUtil;
import com.alraren.ruizhidian.utils.CropUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.OSSClientUtil;
import com.alraren.ruizhidian.utils.PhoneUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder;
import com.alraren.ruizhidian.view.pickerview.view.OptionsPickerView;
import com.alraren.ruizhidian.view.widget.popu.HomeAgePopu;
import com.alraren.ruizhidian.view.widget.popu.SelectImagePopu;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dkzs/userEdit")
public class UserEditInfoActivity extends BaseActivity implements View.OnClickListener, UserInfoSaveView, GradeView {

    /**
     * Request code for the name editor started from onClick; onActivityResult matches it and reads
     * the "userName" extra from the returned intent.
     */
    public static final int USER_NAME_REQUEST_CODE = 0x03;


    /**
     * Plain explicit intent with no extras, so the screen loads everything it shows from
     * UserInformation itself.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, UserEditInfoActivity.class);
        return intent;
    }

    private LinearLayout logoContainer;
    private LinearLayout nameContainer;
    private LinearLayout sexContainer;
    private LinearLayout ageContainer;
    private LinearLayout gradeContainer;
    private LinearLayout addressContainer;
    //实名认证入口
    private LinearLayout realNameContainer;
    private ImageView logoView;
    private TextView nameView;
    private TextView sexView;
    private TextView ageView;
    private TextView gradeView;
    private TextView addressView;
    private SelectImagePopu selectImagePopup;
    private HomeAgePopu agePopup;
    private OptionsPickerView<SexBean> sexPicker;
    /**
     * Target of the current photo: set by the camera branch of onPhotoSourceSelected, read and
     * sometimes replaced in handleImageResult, then passed to the cropper.
     */
    Uri imageUri;

    private OptionsPickerView<CityBean> cityPicker;
    private OptionsPickerView<GradeBean> gradePicker;
    private UserInformation userInfo = null;
    private UserInfoSavePresenter userInfoSavePresenter;

    /**
     * Filled off the main thread by loadCityData; index i here lines up with index i of
     * cityListsByProvince, because exactly one city list is added per province.
     */
    private final List<CityBean> provinceList = new ArrayList<>();
    /**
     * Parallel to provinceList; a province whose query returns null gets an empty list, so the two
     * lists always keep the same length.
     */
    private final List<List<CityBean>> cityListsByProvince = new ArrayList<>();
    /**
     * Two threads, so the one-second address task and the 50 ms city load can run at the same
     * time; shut down in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutor;
    private final List<GradeBean> gradeList = new ArrayList<>();

    /**
     * Initial wheel positions for the address picker; written by loadCityData and read only when
     * cityPicker is first built.
     */
    int selectedProvinceIndex = 0;
    int selectedCityIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);

        titleLayout.setTvTitle("编辑资料");
        // Created before initViewData and loadCityDataDelayed, because both schedule work on this
        // executor.
        scheduledExecutor = Executors.newScheduledThreadPool(2);

        // initView must run first: setClickListeners and initViewData dereference the view fields
        // it assigns.
        initView();
        setClickListeners();
        initViewData();
        loadCityDataDelayed();

        userInfoSavePresenter = new UserInfoSavePresenter(this, this);
        // The grade list arrives later through onGradeLoaded; until then a tap on the grade row
        // does nothing.
        new GradePresenter(this, this).loadGrade();

        // Clears the "/Image" working folder on entry; onDestroy clears it again on exit.
        CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/Image"));

    }


    private void initViewData() {

        userInfo = UserInformation.getInstance();
        GlideUtil.loadCircleImage(userInfo.getHeadImg(), logoView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
        nameView.setText(userInfo.getNickName());

        // A sex value that is neither BOY nor GRID leaves the text as the layout set it.
        if (SexBean.BOY.equals(userInfo.getChildSex())) {
            sexView.setText(getResources().getString(R.string.sex_boy));
        }else if(SexBean.GRID.equals(userInfo.getChildSex())){
            sexView.setText(getResources().getString(R.string.sex_gird));
        }

        // An age of -1 means unset and shows empty text; an age of 7 shows "7岁".
        if (userInfo.getChildAge() != -1) {
            ageView.setText(userInfo.getChildAge() + "岁");
        } else {
            ageView.setText("");
        }
        gradeView.setText(userInfo.getGrade());
        // Filled on a worker thread and then read on the UI thread; the hand-off happens in the
        // finally block of buildAddressText.
        final StringBuffer stringBuffer = new StringBuffer();
        scheduledExecutor.schedule(() -> buildAddressText(stringBuffer), 1, TimeUnit.SECONDS);

    }

    /**
     * Runs on the UI thread and is the last step of the address lookup, so it also closes any
     * loading dialog.
     */
    private void updateAddressView(StringBuffer addressOut) {
        addressView.setText(addressOut.toString());
        dismissLoading();
    }

    /**
     * Runs on an executor thread and looks up the stored province and city codes in the city
     * database. A province "A" and a city "B" give "A B". A city alone gives " B" with a leading
     * space, and neither gives "". A failed query keeps whatever text was already appended.
     */
    private void buildAddressText(StringBuffer addressOut) {
        try {
            CityBean province = CityRoomManager.getInstance().queryCity(userInfo.getProvince());
            if (province != null && !TextUtils.isEmpty(province.getAreaDesc())) {
                addressOut.append(province.getAreaDesc());
            }

            CityBean city = CityRoomManager.getInstance().queryCity(userInfo.getCity());
            if (city != null && !TextUtils.isEmpty(city.getAreaDesc())) {
                addressOut.append(" ");
                addressOut.append(city.getAreaDesc());
            }
        } catch (Exception e) {
            XLog.logVerbose("获取省市区异常");
        } finally {
            // Runs in finally so the view is updated and loading is dismissed even after a
            // database exception.
            runOnUiThread(() -> updateAddressView(addressOut));
        }
    }

    /**
     * Index 1 is the camera, 2 is the album, and any other value is ignored. Each path first asks
     * for permissions; the listener shows a failure dialog if they are refused and acts only once
     * they are granted.
     */
    private void onPhotoSourceSelected(int sourceIndex) {
        if (sourceIndex == 1) {
            requestCameraAndStoragePermission(this.getResources().getString(R.string.permission_change_head_camera_before), new PermissionResultListenerImp(this) {
                @Override
                public void showPermissionMissingDialog() {
                    super.showPermissionFailedDialog(getResources().getString(R.string.permission_change_head_camera));
                }

                @Override
                public void onPermissionGranted() {
                    // The boolean passed to getCameraImageUri is false only for the device models
                    // that PhoneUtil checks here, and true for every other device.
                    if (!PhoneUtil.isVivoV2072a() && !PhoneUtil.isOppoPckm00() &&
                            !PhoneUtil.isSamsungG9860() && !PhoneUtil.isSamsungG9910() &&
                            !PhoneUtil.isOppoPehm00() && !PhoneUtil.isXiaomiM2101k9c() &&
                            !PhoneUtil.isXiaomiM2011k2c()) {
                        imageUri = CameraUtil.getCameraImageUri(UserEditInfoActivity.this, true);
                    } else {
                        imageUri = CameraUtil.getCameraImageUri(UserEditInfoActivity.this, false);
                    }
                }
            });

        } else if (sourceIndex == 2) {
            requestStoragePermission(this.getResources().getString(R.string.permission_change_head_album_before), new PermissionResultListenerImp(this) {
                @Override
                public void showPermissionMissingDialog() {
                    super.showPermissionFailedDialog(getResources().getString(R.string.permission_change_head_album));
                }

                @Override
                public void onPermissionGranted() {
                    // Request code 1 matches case 1 in onActivityResult, which reads the
                    // "select_result" paths.
                    AlbumUtil.openAlbum(UserEditInfoActivity.this, 1);
                }
            });
        }
    }

    public void loadCityDataDelayed() {
        // A 50 ms delay moves the database reads off onCreate; the address row stays inert until
        // provinceList has entries.
        scheduledExecutor.schedule(this::loadCityData, 50, TimeUnit.MILLISECONDS);
    }

    private void loadCityData() {
        try {
            // Top-level entries are the children of CityBean.COUNTRYCODE; an empty or null result
            // leaves both lists empty, so the address picker never opens.
            List<CityBean> provinces = CityRoomManager.getInstance().queryCitiesByParent(CityBean.COUNTRYCODE);
            if (null == provinces || provinces.isEmpty()) return;

            provinceList.addAll(provinces);

            for (int index = 0; index < provinceList.size(); index++) {
                List<CityBean> cities = CityRoomManager.getInstance().queryCitiesByParent(provinceList.get(index).getAreaCode());
                if (cities == null) {
                    cities = new ArrayList<>();
                }
                cityListsByProvince.add(cities);
                // Provinces and cities are matched by area code here. If nothing matches, both
                // indexes stay 0. If several cities match, the last one wins.
                if (provinceList.get(index).getAreaCode().equals(UserInformation.getInstance().getProvince())) {
                    selectedProvinceIndex = index;
                    for (int cityIndex = 0; cityIndex < cities.size(); cityIndex++) {
                        if (cities.get(cityIndex).getAreaCode().equals(UserInformation.getInstance().getCity())) {
                            selectedCityIndex = cityIndex;
                        }
                    }
                }
            }
        } catch (Exception e) {
            XLog.logVerbose("获取省市区异常");
        }
    }

    /**
     * Index guard: an index of 2 with the two-item list returns without changing anything.
     */
    private void onSexSelected(List<SexBean> sexGenderList, int optionsOneIndex, int optionsTwoIndex, int optionThreeIndex, View v) {
        if (sexGenderList.size() <= optionsOneIndex) {
            return;
        }
        sexView.setText(sexGenderList.get(optionsOneIndex).getSexName());
        // The sex id, not the display name, goes into the singleton; the save then sends it as
        // String.valueOf of that id.
        UserInformation.getInstance().setChildSex(sexGenderList.get(optionsOneIndex).getSexId());
        saveUserInfo(false);
    }

    /**
     * A null selection does nothing. Otherwise it updates text, the singleton and the server, then
     * posts UpdateAgeEvent so EventBus subscribers can see the new age.
     */
    private void onAgeSelected(AgeBean ageSelected) {
        if (ageSelected != null) {
            ageView.setText(ageSelected.getAge() + "岁");
            userInfo.setChildAge(ageSelected.getAge());
            saveUserInfo(false);

            UpdateAgeEvent updateAgeEvent = new UpdateAgeEvent();
            updateAgeEvent.setAge(ageSelected.getAge());
            EventBus.getDefault().post(updateAgeEvent);
        }
    }

    /**
     * The first wheel index selects from gradeList; the other indexes and the view are unused.
     * Both the grade id used for saving and the name used for display are stored.
     */
    private void onGradeSelected(int optionsOneIndex, int optionsTwoIndex, int optionThreeIndex, View v) {
        if (gradeList.size() <= optionsOneIndex) {
            return;
        }
        gradeView.setText(gradeList.get(optionsOneIndex).getGradeName());
        UserInformation.getInstance().setGradeId(gradeList.get(optionsOneIndex).getGradeId());
        UserInformation.getInstance().setGrade(gradeList.get(optionsOneIndex).getGradeName());
        saveUserInfo(false);
    }


    /**
     * Both indexes are checked before anything changes. With (2, 5), provinceList needs at least 3
     * entries and cityListsByProvince.get(2) at least 6, otherwise it returns without text, state
     * or a save. A valid pair shows "Province City" and stores both area codes.
     */
    private void onAddressSelected(int optionsOneIndex, int optionsTwoIndex, int optionThreeIndex, View v) {
        StringBuilder adressText = new StringBuilder();
        if (provinceList.size() > optionsOneIndex) {
            adressText.append(provinceList.get(optionsOneIndex).getAreaDesc());
        } else {
            return;
        }

        if (cityListsByProvince.size() > optionsOneIndex && cityListsByProvince.get(optionsOneIndex).size() > optionsTwoIndex) {
            adressText.append(" ").append(cityListsByProvince.get(optionsOneIndex).get(optionsTwoIndex).getAreaDesc()).toString();
        } else {
            return;
        }

        addressView.setText(adressText.toString());
        UserInformation.getInstance().setProvince(provinceList.get(optionsOneIndex).getAreaCode());
        UserInformation.getInstance().setCity(cityListsByProvince.get(optionsOneIndex).get(optionsTwoIndex).getAreaCode());
        saveUserInfo(false);
    }


    /**
     * Used by every field picker; it passes no callback, so a failed save leaves the new value in
     * the singleton.
     */
    private void saveUserInfo(boolean saveAvatar) {
        doSaveUserInfo(saveAvatar, null);
    }

    /**
     * Sends the whole profile on every save, not just the changed field; an unset age goes as
     * "-1". The callback is weakly held, so the caller must keep a strong reference for it to be
     * called.
     */
    private void doSaveUserInfo(boolean saveAvatar, WeakReference<SaveUserInfoCallback> callback) {
        userInfoSavePresenter.saveUserInfoWithCallback(userInfo.getHeadImg(), userInfo.getNickName(),
                String.valueOf(userInfo.getChildSex()),
                String.valueOf(userInfo.getChildAge()), userInfo.getGradeId(), "",
                userInfo.getProvince(), userInfo.getCity(), userInfo.getArea(), "",
                saveAvatar, callback);
    }


    /**
     * Every row routes to onClick, which dispatches on view id.
     */
    private void setClickListeners() {
        logoContainer.setOnClickListener(this);
        nameContainer.setOnClickListener(this);
        sexContainer.setOnClickListener(this);
        ageContainer.setOnClickListener(this);
        gradeContainer.setOnClickListener(this);
        addressContainer.setOnClickListener(this);
        realNameContainer.setOnClickListener(this);
    }

    private void initView() {
        logoContainer = (LinearLayout) findViewById(R.id.logo_conainer);
        logoView = (ImageView) findViewById(R.id.logo_view);
        nameContainer = (LinearLayout) findViewById(R.id.name_container);
        nameView = (TextView) findViewById(R.id.name_view);
        sexContainer = (LinearLayout) findViewById(R.id.sex_container);
        sexView = (TextView) findViewById(R.id.sex_view);
        ageContainer = (LinearLayout) findViewById(R.id.age_container);
        ageView = (TextView) findViewById(R.id.age_view);
        gradeContainer = (LinearLayout) findViewById(R.id.grade_container);
        gradeView = (TextView) findViewById(R.id.grade_view);
        addressContainer = (LinearLayout) findViewById(R.id.address_container);
        addressView = (TextView) findViewById(R.id.address_view);
        realNameContainer = findViewById(R.id.real_name_container);
        // getHasAuth() is read once here, so a change while the screen is open is not reflected
        // until it is recreated.
        if (UserInformation.getInstance().getHasAuth() == 1) {
            realNameContainer.setVisibility(View.VISIBLE);
        } else {
            realNameContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the camera result. If imageUri points at a non-empty file, that file is cropped.
     * Otherwise the "data" bitmap extra is written to compressImage/cropImage.jpg and wrapped in a
     * FileProvider URI for the cropper.
     */
    private void handleImageResult(Intent data) {
        long fileSize = 0;
        if (imageUri != null) {
            if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                // getStatSize returns -1 when the size is unknown, which counts as empty and leads
                // to the bitmap fallback.
                try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(imageUri, "r")) {
                    if (pfd != null) {
                        fileSize = pfd.getStatSize();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                File file = new File(imageUri.getPath());
                fileSize = file.length();
            }
        }
        // Example: a camera app that wrote nothing to imageUri leaves fileSize at 0, so the
        // thumbnail in the result extras is used instead.
        if (fileSize > 0) {
            CropUtil.startCrop(this, imageUri);
        } else if (data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            Bitmap bitmap = extras.getParcelable("data");
            if (bitmap != null) {
                try {
                    File cache = CompressPicUtil.getOrCreateDir("/compressImage");
                    if (!cache.exists()) {
                        cache.mkdirs();
                    }
                    File cropFile = new File(cache, "cropImage.jpg");
                    DownLoadPicPrsenter downLoadPicPrsenter = new DownLoadPicPrsenter(this, null, 1);
                    downLoadPicPrsenter.saveBitmapToGallery(bitmap, cropFile.getAbsolutePath());
                    // The authority is the package name plus ".fileprovider"; it has to match the
                    // provider the app declares, or getUriForFile throws and the catch only logs.
                    imageUri = FileProvider.getUriForFile(this, (getPackageName() + ".fileprovider"), cropFile);
                    CropUtil.startCrop(this, imageUri);
                } catch (Exception e) {
                    XLog.logVerbose("拍照错误" + e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the popup once and keeps it for later taps; the caller in onClick shows it.
     */
    private void showImageSelectPopup() {
        if (selectImagePopup == null) {
            selectImagePopup = new SelectImagePopu(this, this::onPhotoSourceSelected);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code, including crop, name and
        // camera.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //裁剪结果
            case 69:
                // Once loading is shown here, it is cleared by the null-uri return in
                // uploadHeadImage, by onFailure, by onSaveFinished or by showMessage.
                showLoadingDialog();
                // UCrop.getOutput reads the cropped image URI from the result intent; a null URI
                // ends in uploadHeadImage.
                Uri uri = UCrop.getOutput(data);
                uploadHeadImage(uri);
                break;
            case USER_NAME_REQUEST_CODE:
                if (data != null) {
                    // Only the label changes here; the singleton is not touched by this branch.
                    String userName = data.getStringExtra("userName");
                    nameView.setText(userName);
                }
                break;
            //相册选择结果
            case 1:
                if (data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is cropped.
                    CropUtil.startCrop(this, Uri.fromFile(new File(result.get(0))));
                }
                break;
            //拍照结果
            case 100:
                handleImageResult(data);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the avatar URL from before the upload so onSaveFail can restore it.
     */
    private String previousHeadImg = "";
    /**
     * Kept as a field so the WeakReference passed to doSaveUserInfo stays reachable until the save
     * reports back.
     */
    private SaveUserInfoCallback avatarSaveCallback;
    private void uploadHeadImage(Uri uri) {
        if(uri == null){
            dismissLoading();
            return;
        }
        // The upload callback gives both the upload result and the stored path; the singleton is
        // changed only after a result with a non-empty request id.
        OSSClientUtil.getInstance(this).uploadToDefaultPath(uri, new OSSClientUtil.OnUploadListener() {
            @Override
            public void onSuccess(PutObjectResult putObjectResult, String netPath) {
                if (putObjectResult != null) {
                    if (!TextUtils.isEmpty(putObjectResult.getRequestId())) {
                        XLog.logVerbose("=====imageNetPath "+netPath);
                        // Order matters: the old URL is saved before setHeadImg overwrites it, so
                        // a failed save can restore the previous avatar.
                        previousHeadImg = userInfo.getHeadImg();
                        userInfo.setHeadImg(netPath);
                        avatarSaveCallback = new SaveUserInfoCallback() {
                            @Override
                            public void onSaveSuccess(boolean saveAvatar) {
                            }
                            @Override
                            public void onSaveFail(String msg) {
                                userInfo.setHeadImg(previousHeadImg);
                            }
                        };
                        // true marks this as an avatar save, so onSaveFinished posts
                        // UserInfoIconEvent and reloads the image.
                        doSaveUserInfo(true, new WeakReference<>(avatarSaveCallback));
                    }
                }
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast("上传失败");
                dismissLoading();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in an if-chain rather than a switch, and each branch lazily builds its
        // popup or picker.
        if (v.getId() == R.id.logo_conainer) {
            showImageSelectPopup();
            selectImagePopup.showAnimated();
        } else if (v.getId() == R.id.name_container) {
            startActivityForResult(UserEditNameActivity.newEditNameIntent(this), USER_NAME_REQUEST_CODE);
        } else if (v.getId() == R.id.sex_container) {
            List<SexBean> sexGenderList = new ArrayList<>();
            sexGenderList.add(new SexBean(SexBean.BOY, getResources().getString(R.string.sex_boy)));
            sexGenderList.add(new SexBean(SexBean.GRID, getResources().getString(R.string.sex_gird)));

            // GRID gives index 1 and any other value gives 0. The index is used only when the
            // picker is first built, so later opens keep the wheel where the user left it.
            int selectedSexIndex = 0;

            if (SexBean.EMPTTY.equals(userInfo.getChildSex())) {
                selectedSexIndex = 0;
            } else if (SexBean.GRID.equals(userInfo.getChildSex())) {
                selectedSexIndex = 1;
            }

            if (sexPicker == null) {
                // The lambda captures the list built on this first tap; later taps build new
                // lists, but the cached picker keeps the original.
                sexPicker = new OptionsPickerBuilder(this, (i, i1, i2, v1) -> onSexSelected(sexGenderList, i, i1, i2, v1)).setTitleText("选择性别").setSelectOptions(selectedSexIndex).setItemVisibleCount(3).build();
                sexPicker.setPicker(sexGenderList);
            }
            sexPicker.show();

        } else if (v.getId() == R.id.age_container) {
            if (agePopup == null) {
                // The current age is passed in only when the popup is created.
                agePopup = new HomeAgePopu(this, userInfo.getChildAge(), ageBean -> onAgeSelected(ageBean));
            }
            agePopup.showAtBottom();
        } else if (v.getId() == R.id.grade_container) {
            if (gradeList == null || gradeList.isEmpty()) {
                return;
            }

            if (gradePicker == null) {

                // The first grade whose non-empty id equals the user's grade id is selected; with
                // no match the wheel starts at 0.
                int defaultSelectIndex = 0;
                for (int index = 0; index < gradeList.size(); index++) {
                    GradeBean gradeBean = gradeList.get(index);
                    if (!TextUtils.isEmpty(gradeBean.getGradeId())) {
                        if (gradeBean.getGradeId().equals(userInfo.getGradeId())) {
                            defaultSelectIndex = index;
                            break;
                        }
                    }
                }

                gradePicker = new OptionsPickerBuilder(this, this::onGradeSelected).setTitleText("选择年级").setSelectOptions(defaultSelectIndex).setItemVisibleCount(5).build();
                gradePicker.setPicker(gradeList);
            }
            gradePicker.show();
        } else if (v.getId() == R.id.address_container) {
            // Returns until loadCityData has added data, so an early tap does nothing.
            if (provinceList == null || provinceList.isEmpty() || cityListsByProvince == null ||
                    cityListsByProvince.isEmpty()) {
                return;
            }
            if (cityPicker == null) {
                // The stored province and city are preselected from the indexes computed during
                // the city load.
                cityPicker = new OptionsPickerBuilder(this, this::onAddressSelected).setTitleText("选择地区")
                        .setSelectOptions(selectedProvinceIndex, selectedCityIndex).setItemVisibleCount(5).build();
                cityPicker.setPicker(provinceList, cityListsByProvince);
            }
            cityPicker.show();
        } else if (v.getId() == R.id.real_name_container) {
            RealNameInfoActivity.Companion.start(this);
        }
    }

    @Override
    public void onGradeLoaded(GradeResponse gradeResponse) {
        // An empty or missing response keeps the current gradeList rather than clearing it.
        if (gradeResponse == null || gradeResponse.getInfo() == null ||
                gradeResponse.getInfo().isEmpty()) {
            return;
        }
        gradeList.clear();
        gradeList.addAll(gradeResponse.getInfo());
    }

    @Override
    public void onGradeError(String msg) {
        dismissLoading();
    }

    /**
     * Stores the updated profile as JSON under the "userInfo" preference key, so the edits persist
     * locally once the save is reported finished.
     */
    @Override
    public void onSaveFinished(boolean saveAvatar) {
        dismissLoading();
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(userInfo));

        // Only avatar saves post UserInfoIconEvent and reload the round avatar from the new URL.
        if (saveAvatar) {
            UserInfoIconEvent userInfoIconEvent = new UserInfoIconEvent();
            userInfoIconEvent.setHeadImg(userInfo.getHeadImg());
            EventBus.getDefault().post(userInfoIconEvent);
            GlideUtil.loadCircleImage(userInfo.getHeadImg(), logoView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
        }
    }

    /**
     * Also ends any loading shown for an upload or save, so the dialog does not stay up after an
     * error message.
     */
    @Override
    public void showMessage(String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }


    @Override
    public String getPageTag() {
        return "editProfilePage";
    }

    @Override
    protected void onDestroy() {
        // shutdownNow cancels the delayed address and city tasks that have not started, so they do
        // not run after the activity is gone.
        scheduledExecutor.shutdownNow();
        CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/Image"));
        super.onDestroy();
    }

    /**
     * Result hook for doSaveUserInfo; uploadHeadImage uses onSaveFail to roll back the avatar URL.
     */
    public interface SaveUserInfoCallback {
        void onSaveSuccess(boolean saveAvatar);

        void onSaveFail(String msg);
    }
}
