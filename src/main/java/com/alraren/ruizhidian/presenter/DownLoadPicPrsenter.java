/*
 * Downloads a file from a URL into a folder under the storage root and reports the target path to
 * DownLoadPicView. downloadFile picks the path by downloadType and checks the SD card, existing
 * files and free space, then startDownloadTask subscribes to downloadPic from a new thread. onNext
 * writes attachments and documents to disk, or decodes images and saves them to the gallery; any
 * failure sets saveFailed. onComplete reads saveFailed on the UI thread before calling
 * onDownloadSuccess or onError. downloadFile must run first because it sets the URL and path
 * fields that the download reads.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.api.DownLoadPicModel;
import com.alraren.ruizhidian.asurface.iview.DownLoadPicView;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.SDCardUtils;
import com.alraren.ruizhidian.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class DownLoadPicPrsenter extends BasePresenter {

  /**
   * The type picks the folder and the reported path: images go to downImage with ".jpg" added,
   * while attachments and documents share downAttachment.
   */
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_ATTACHMENT = 2;
  public static final int TYPE_DOCUMENT = 3;

  /**
   * These fields are set by downloadFile and read later by the download-thread and UI-thread
   * callbacks.
   */
  DownLoadPicView view;
  String downloadUrl;
  private String fileName;
  private String savePath;
  int downloadType;
  String imageFilePath;
  String attachmentFilePath;
  // Set when the body could not be written, decoded or saved; onComplete then reports the error.
  boolean saveFailed;

  public DownLoadPicPrsenter(Context context,final DownLoadPicView view, int downLoadType) {
    super(context);
    this.view = view;
    downloadType = downLoadType;
  }

  /**
   * saveFailed is reset so a failure from an earlier run does not mark this one. The context must
   * be a BaseActivity, because every callback casts it to call runOnUiThread.
   */
  private void startDownloadTask(final Context context) {
    saveFailed = false;
    new Thread(new Runnable() {
      @Override
      public void run() {
        // subscribeOn(Schedulers.io()) runs the request and onNext on an io thread, while
        // onComplete and onError post their view calls to the UI thread.
        NetWorkManager.getInstance().getService(DownLoadPicModel.class).downloadPic(downloadUrl).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
          @Override
          public void onComplete() {
            ((BaseActivity) context).runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // For images, onNext posts the gallery save to the UI thread before this runnable
                // is posted, so a save failure has already set saveFailed when it is read here.
                if (saveFailed) {
                  onError(new IOException("download not saved"));
                  return;
                }
                // A downloadType that matches no case produces no callback.
                switch (downloadType) {
									case TYPE_ATTACHMENT:
									case TYPE_DOCUMENT:
										view.onDownloadSuccess(attachmentFilePath);
										break;
									case TYPE_IMAGE:
										view.onDownloadSuccess(imageFilePath);
										break;
                }
              }
            });
          }
          
          @Override
          public void onError(Throwable throwable) {
            ((BaseActivity) context).runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // The view receives the target file path rather than the throwable, so it learns
                // which file failed but not why.
                switch (downloadType) {
									case TYPE_DOCUMENT:
									case TYPE_ATTACHMENT:
										view.onDownloadError(attachmentFilePath);
										break;
									case TYPE_IMAGE:
										view.onDownloadError(imageFilePath);
										break;
								}
              }
            });
          }
          
          @Override
          public void onNext(ResponseBody responseBody) {
            // A failed write or an exception marks saveFailed, so onComplete reports the error.
            try {
              // Attachments and documents are streamed straight to disk, while images go through
              // bitmap decoding. An exception in any branch sets saveFailed.
              switch (downloadType) {
									case TYPE_DOCUMENT:
										saveFailed = !writeBodyToFile(responseBody, attachmentFilePath);
										break;
									case TYPE_ATTACHMENT:
										saveFailed = !writeBodyToFile(responseBody, attachmentFilePath);
										break;
									case TYPE_IMAGE:
										decodeAndShowImage(context,responseBody, imageFilePath);
										break;
								}
            } catch (Exception exception) {
              saveFailed = true;
            }
          }
          
          @Override
          public void onSubscribe(Disposable disposable) {}
        });
      }
    }).start();
  }
  
  /**
   * The whole body is read into memory and decoded. A null bitmap means the bytes were not a
   * decodable image and marks saveFailed. Writing the file is posted to the UI thread.
   */
  final void decodeAndShowImage(final Context context, ResponseBody responseBody, final String filePath) {
    try {
      final byte[]bytes = responseBody.bytes();
      final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      if (bitmap == null) {
        saveFailed = true;
        return;
      }
      ((BaseActivity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            saveBitmapToGallery(bitmap, filePath);
          } catch (IOException iOException) {
            iOException.printStackTrace();
            saveFailed = true;
          } 
        }
      });
    } catch (IOException iOException) {
      iOException.printStackTrace();
      saveFailed = true;
    } 
  }
  
  /**
   * Copies the body stream in 4096-byte chunks and returns true only after read returns -1 and the
   * output is flushed. The finally block closes both streams; an IOException from reading, writing
   * or closing makes the method return false.
   */
  final boolean writeBodyToFile(ResponseBody responseBody, String filePath) {
    try {
      File file = new File(filePath);
      byte[] buffer = new byte[4096];
      responseBody.contentLength();
      InputStream inputStream = null;
      FileOutputStream fileOutputStream = null;
      try {
        inputStream = responseBody.byteStream();
        fileOutputStream = new FileOutputStream(file);
        while (true) {
          int i = inputStream.read(buffer);
          if (i == -1) {
            fileOutputStream.flush();
            return true;
          }
          fileOutputStream.write(buffer, 0, i);
        }
      } catch (IOException iOException) {
        return false;
      } finally {
        if (inputStream != null)
          inputStream.close(); 
        if (fileOutputStream != null)
          fileOutputStream.close(); 
      } 
    } catch (IOException iOException) {
      return false;
    } 
  }
  
  /**
   * url is the download URL and fileName the file name; ".jpg" is appended for images. The
   * steps run in order: SD check, base folder, per-type path, then an existence or space check
   * before downloading.
   */
  public void downloadFile(Context context, String url, String fileName) {
    // The URL and name are stored before any check, because the download thread reads downloadUrl
    // later.
    this.downloadUrl = url;
    this.fileName = fileName;
    // With no mounted SD card, a toast is shown and the view gets no callback.
    if (!SDCardUtils.isSdcardMounted()) {
      ToastUtils.showResToast(R.string.accou_file_sd_no);
      return;
    } 
    String rootStoragePath = FileUtil.getRootPath();
    File dir = new File(rootStoragePath + "Daka");
    // mkdir creates only the Daka folder; the per-type subfolder is created below with mkdirs.
    if (!dir.exists())
      dir.mkdir(); 
    switch (downloadType) {
      case TYPE_IMAGE:
        savePath = rootStoragePath + "Daka/" + "downImage";
        // For example, fileName "a" gives root + "Daka/downImage/a.jpg".
        this.imageFilePath = String.valueOf(this.savePath) + "/" + fileName + ".jpg";
        break;
      case TYPE_ATTACHMENT:
      	savePath = rootStoragePath + "Daka/" + "downAttachment";
      	attachmentFilePath = String.valueOf(savePath) + "/" + fileName;
      	break;
			case TYPE_DOCUMENT:
				savePath = rootStoragePath + "Daka/" + "downAttachment";
				attachmentFilePath = String.valueOf(this.savePath) + "/" + fileName;
				break;
    } 
    // savePath is empty only when downloadType matched none of the three cases and no earlier call
    // on this presenter set it; that case shows the detection-failure toast.
    if (!TextUtils.isEmpty(this.savePath)) {
      File saveDir = new File(this.savePath);
      if (!saveDir.exists())
        saveDir.mkdirs(); 
      switch (this.downloadType) {
      	case TYPE_ATTACHMENT:
					// An attachment already on disk is not fetched again. When space is below 30
					// in getSdcardAvailableSize's units (MB), attachments silently skip, while documents show
					// a toast.
					if (hasLocalFile("/downAttachment", fileName))
						return;
					else if (SDCardUtils.getSdcardAvailableSize() > 30L)
						startDownloadTask(context);
					break;
				case TYPE_DOCUMENT:
          if (hasLocalFile("/downAttachment", fileName))
            return; 
          if (SDCardUtils.getSdcardAvailableSize() > 30L) {
            startDownloadTask(context);
          } else {
            ToastUtils.showResToast(R.string.accou_file_sd_no_enouht);
          }
          break;
        // An existing image is deleted so that the download always replaces it, whereas an
        // existing attachment or document stops the download.
        case TYPE_IMAGE:
          File imageFile = new File(this.imageFilePath);
          if (imageFile.exists())
            imageFile.delete(); 
          startDownloadTask(context);
          break;
      } 
    } else {
      ToastUtils.showResToast(R.string.sd_detection_failure);
    } 
  }
  
  /**
   * subFolder is a subfolder with a leading slash. For example, "/downAttachment" and "a.pdf"
   * give root + "Daka/downAttachment/a.pdf".
   */
  public String getLocalFilePath(String subFolder, String fileName) {
    return String.valueOf(FileUtil.getRootPath()) + "Daka" + subFolder + "/" + fileName;
  }
  
  /**
   * Builds the same path as getLocalFilePath and returns true only if that file exists.
   */
  public boolean hasLocalFile(String subFolder, String fileName) {
      return new File(String.valueOf(FileUtil.getRootPath()) + "Daka" + subFolder + "/" + fileName).exists();
  }
  
  // Deletes the file when its available byte count differs from the expected size.
  public void checkFileSize(String filePath, long expectedSize) {
    // A missing file is left alone. Exceptions are printed and swallowed, and the stream is closed
    // in finally, with close errors ignored.
    FileInputStream fileInputStream = null;
    try {
      File file = new File(filePath);
      if (file.exists()) {
        fileInputStream = new FileInputStream(file);
        // available() returns an int, so for a file larger than Integer.MAX_VALUE bytes it never
        // equals expectedSize and the file is deleted.
        if (expectedSize != fileInputStream.available())
          file.delete(); 
      }
    } catch (FileNotFoundException fileNotFoundException) {
      fileNotFoundException.printStackTrace();
    } catch (IOException iOException) {
      iOException.printStackTrace();
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (fileInputStream != null)
        try {
          fileInputStream.close();
        } catch (Exception exception) {} 
    }
  }
  
  /**
   * Writes the bitmap as a JPEG at quality 100 to filePath; the stream is closed even if compress
   * throws. The method then inserts a copy into MediaStore and broadcasts a media scan of the
   * file. A FileNotFoundException from insertImage is only printed, and the broadcast still goes
   * out.
   */
  public void saveBitmapToGallery(Bitmap bitmap, String filePath) throws IOException {
    File file = new File(filePath);
    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
    try {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
      bufferedOutputStream.flush();
    } finally {
      bufferedOutputStream.close();
    }
    try {
      MediaStore.Images.Media.insertImage(EducationApplication.getInstance().getContentResolver(), file.getAbsolutePath(), "", null);
    } catch (FileNotFoundException fileNotFoundException) {
      fileNotFoundException.printStackTrace();
    } 
    EducationApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
  }
}
