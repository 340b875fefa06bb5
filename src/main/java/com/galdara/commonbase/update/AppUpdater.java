/*
 * Checks a server version against the installed versionName and takes the user through downloading
 * and installing a newer APK. checkUpdate fills the singleton's fields through chained setters and
 * then calls start. start shows a mobile-data warning dialog for type 0 and the update dialog
 * otherwise; either dialog installs an already-downloaded file or starts downloadApk. OkGo saves
 * the file as downloadDir/fileName, and progress goes to a ProgressDialog for forced updates (type
 * 2) or to a notification otherwise; success launches the package installer. showProgressDialog or
 * initNotification must run before downloadApk, because the download callbacks use the objects
 * they create.
 */
package com.galdara.commonbase.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.galdara.commonbase.R;
import com.galdara.commonbase.dialog.UpdateApkDialog;
import com.galdara.commonbase.utils.NotificationHelper;

import java.io.File;

import com.galdara.commonbase.utils.LogUtils;

/**
 * <p>
 * 版本升级：1.dialog的自定义UI 2.进度(通知栏和进度对话框) 3.版本升级的类型（强制升级，是否升级）3.低版本升级到高版本的适配
 * </p>
 */

public class AppUpdater {

    // 强制更新
    private static final int UPDATE_TYPE_FORCE = 2;

    /**
     * 8.0以上的的唯一id  通知
     */
    private static final String CHANNEL_ID = "UPDAT_APK_ID"; // 通知消息唯一id

    /**
     * Shared empty string used for dialog texts, log messages and as the prefix when numbers are
     * concatenated into strings.
     */
    private static final String EMPTY_TEXT="";
    // 不是强制更新
    private int updateType = 0;

    // 下载得到文件目录
    private String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/downloads/";

    // 下载地址
    private String downloadUrl =EMPTY_TEXT;

    // 下载进度
    private int pendingState;

    //对话框中的内容(服务的)
    private String dialogContent =EMPTY_TEXT;

    //安装包的名
    private String fileName = null;

    // 默认还没有下载安装包
    private boolean installReady = false;

    // 有时候用的通知 和 加载对话框(下载安装)
    private Notification notification;
    /**
     * Assigned only in initNotification, so in the non-forced path it is null until the update
     * button runs that method; onError and the pre-8.0 progress branch use it.
     */
    private NotificationManager notificationManager;
    /**
     * Built only below Android 8.0; on 8.0 and above, progress goes through NotificationHelper
     * instead and this stays unset.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Created on the first getInstance call and reused afterwards, so fields set by one call are
     * still there for later calls and for dialog listeners.
     */
    public static AppUpdater instance;
    private ProgressBar progressBar;

    // 更新对话框
    private UpdateApkDialog dialog;

    /**
     * Created by showProgressDialog, which runs only for forced updates; the download callbacks
     * touch it only when updateType is 2.
     */
    private ProgressDialog progressDialog;
    /**
     * Static, so it holds the absolute path of the most recently downloaded file; onSuccess sets
     * it from the response body.
     */
    private static String downloadedPath;


    /**
     * Private, so instances only come from getInstance.
     */
    private AppUpdater() {
    }

    /**
     * Lazily creates the single instance on first use and returns the same object on every later
     * call.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    /**
     * 版本更新对话框 (因为是自定义的Dialog)
     * @param context
     */
    public void showUpdateDialog(final Context context) {
        String title = EMPTY_TEXT;
        String operationText;
        if (installReady) {
            // 安装更新
            title = EMPTY_TEXT;
            operationText = EMPTY_TEXT;
        } else {
            // 版本更新
            title = EMPTY_TEXT;
            operationText= EMPTY_TEXT;
        }
        //判断(强制updateType是都升级)
        boolean cancelable = updateType != UPDATE_TYPE_FORCE ? true : false;
        // The dialog is kept in a field so the click listeners below can dismiss it; it is
        // cancelable unless the type is forced (2).
        dialog = new UpdateApkDialog.Builder(context)
                .setTitle(title).setMessage(dialogContent)
                .setCancelable(cancelable)
                .setUpdateButton(operationText,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes first, then the button either installs the
                                // existing file or starts a download.
                                dialog.dismiss();
                                if (installReady) {
                                    // installReady is set by checkUpdate when downloadDir/fileName
                                    // already exists, so a file from an earlier download is
                                    // installed without fetching it again.
                                    installApk(context, new File(downloadDir, fileName));
                                } else {
                                    // A null or empty URL shows a toast and starts nothing.
                                    if (downloadUrl == null || TextUtils.isEmpty(downloadUrl)) {
                                        Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The progress UI must exist before downloadApk, because
                                        // its callbacks update the ProgressDialog (forced) or the
                                        // notification manager and builder (otherwise).
                                        if (updateType == UPDATE_TYPE_FORCE) {
                                            // 强制下载，不需要通知栏
                                            showProgressDialog(context);
                                        } else {
                                            // 一般升级，需要显示通知栏
                                            initNotification(context);
                                        }
                                        // 执行
                                        downloadApk(context);
                                    }
                                }
                            }
                        })
                .setCancelButton(EMPTY_TEXT, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (updateType == UPDATE_TYPE_FORCE) {
                            // Under a forced update, cancelling ends the whole process, so the
                            // dialog cannot be dismissed to keep using the installed version.
                            System.exit(0);
                        }
                    }
                }).build();
        // Shown immediately; the result is reported only through the two button listeners.
        dialog.show();
    }

    /**
     * 按类型提示更新: 用流量时(0)先提醒耗流量, wifi(1)或强制更新(2)时直接弹更新对话框
     */
    public void start(Context context) {
        // Type 0 (checkUpdate's value for a non-forced update off Wi-Fi) gets the data warning
        // first. Types 1 and 2, and any other value, go straight to the update dialog.
        if (updateType == 0) {
            showDataWarningDialog(context);
        } else {
            showUpdateDialog(context);
        }
    }

    /**
     * 服务器版本比本机新时提示更新: 强制更新为类型 2, 否则 wifi 下为 1、用流量为 0; 安装包已下载过则直接安装
     */
    public void checkUpdate(Context context, String serverVersion, String url, String content, int isForced) {
        // Stops silently unless the server version is strictly newer; both strings must be
        // dot-separated integers, or Integer.parseInt throws NumberFormatException.
        if (!isNewer(serverVersion, getVersionName(context))) {
            return;
        }
        // isForced 1 gives type 2; any other value gives 1 on Wi-Fi and 0 otherwise. For example,
        // isForced 0 on mobile data gives type 0, which leads start to the data warning.
        int type = isForced == 1 ? UPDATE_TYPE_FORCE : isWifiConnected(context) ? 1 : 0;
        // The file name is the text after the last slash, e.g. ".../apk/app-v2.apk" gives
        // "app-v2.apk"; a URL with no slash gives lastIndexOf -1, so the whole URL is used.
        String name = url.substring(url.lastIndexOf("/") + 1);
        setUpdateType(type).setDownloadUrl(url).setDialogContent(content).setFileName(name)
                .setInstallReady(new File(downloadDir, name).exists()).start(context);
    }

    /**
     * 按点分的各段数字依次比较, 缺的段按 0 算
     */
    private static boolean isNewer(String serverVersion, String localVersion) {
        // The dot is escaped because split takes a regex. "1.10" against "1.9" compares 1 with 1,
        // then 10 with 9, and returns true; a plain string comparison would say otherwise.
        String[] server = serverVersion.split("\\.");
        String[] local = localVersion.split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? Integer.parseInt(server[i].trim()) : 0;
            // A missing segment counts as 0, so "2" and "2.0" compare equal.
            int l = i < local.length ? Integer.parseInt(local[i].trim()) : 0;
            // The first segment that differs decides the result; later segments are not looked at.
            if (s != l) {
                return s > l;
            }
        }
        // Every segment equal means the same version, which is not newer.
        return false;
    }

    /**
     * 版本更新(但消耗流量的提醒)
     * @param context
     */
    public void showDataWarningDialog(final Context context) {
        // Same flow as showUpdateDialog; only the title differs, and only when nothing is
        // downloaded yet, where it warns that mobile data is in use.
        String title = null;
        String operationText = null;
        if (installReady) {
            // 安装更新
            title = EMPTY_TEXT;
            operationText = EMPTY_TEXT;
        } else {
            // 版本更新
            title = "发现新版本，当前使用流量";
            operationText = EMPTY_TEXT;
        }
        boolean cancelable = updateType != UPDATE_TYPE_FORCE ? true : false;
        dialog = new UpdateApkDialog.Builder(context)
                .setTitle(title).setMessage(dialogContent)
                .setCancelable(cancelable)
                .setUpdateButton(operationText,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Button logic matches the update dialog: install the existing
                                // file, or validate the URL, set up the progress UI and download.
                                if (installReady) {
                                    installApk(context, new File(downloadDir, fileName));
                                } else {
                                    if (downloadUrl == null || TextUtils.isEmpty(downloadUrl)) {
                                        Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (updateType == UPDATE_TYPE_FORCE) {
                                            // 强制下载，不需要通知栏
                                            showProgressDialog(context);
                                        } else {
                                            // 一般升级，需要显示通知栏
                                            initNotification(context);
                                        }
                                        // 执行
                                        downloadApk(context);
                                    }
                                }
                            }
                        })
                .setCancelButton(EMPTY_TEXT, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (updateType == UPDATE_TYPE_FORCE) {
                            System.exit(0);
                        }
                    }
                }).build();
        dialog.show();
    }

    /**
     * Issues a GET through OkGo, tagged with the context; FileCallback writes the body to
     * downloadDir under fileName, and the overrides below drive progress and install.
     */
    public void downloadApk(final Context context) {
        com.galdara.commonbase.utils.LogUtils.debug(EMPTY_TEXT + downloadUrl);

        // 进行网络请求，简单的Get请求  tag
        OkGo.<File>get(downloadUrl).tag(context)
                .execute(new FileCallback(downloadDir, fileName) {  //文件下载

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        // The super calls keep FileCallback's own handling before the extra
                        // logging.
                        super.onStart(request);
                        LogUtils.error(EMPTY_TEXT);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LogUtils.error(EMPTY_TEXT);
                    }

                    // 异步请求
                    @Override
                    public void onSuccess(Response<File> response) {
                        // 这里response.body() 就是文件对象
                        LogUtils.error(EMPTY_TEXT + response.body().length());
                        LogUtils.error(EMPTY_TEXT + downloadedPath);
                        // Records where OkGo saved the file; the install below rebuilds the same
                        // path from downloadDir and fileName.
                        downloadedPath = response.body().getAbsolutePath();
                        installApk(context, new File(downloadDir, fileName));   //应用程序安装
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Logs the HTTP status code of the failed response.
                        LogUtils.error(EMPTY_TEXT + response.code());
                        // Forced updates close the progress dialog and show the update dialog
                        // again so the user can retry. Otherwise the progress notification is
                        // removed, using the same id the progress branch posts with: 2 on 8.0 and
                        // above, 1 below.
                        if (updateType == UPDATE_TYPE_FORCE) {
                            // 强制更新: 关掉进度框, 重新弹出更新对话框(可重试)
                            progressDialog.dismiss();
                            showUpdateDialog(context);
                        } else {
                            notificationManager.cancel(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2 : 1);
                        }
                        Toast.makeText(context, "下载失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    // 获得升级进度
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1 and the cast truncates, e.g. 0.456 gives 45;
                        // the ProgressDialog and the notifications both use a maximum of 100.
                        int percent = (int)(progress.fraction * 100);

                        if (updateType == UPDATE_TYPE_FORCE) {
                            // 重新设置进度
                            progressDialog.setIndeterminate(false);
                            progressDialog.setProgress(percent);
                            // The dialog closes on reaching 100, before onSuccess starts the
                            // installer.
                            if (percent == 100) {
                                // 消失
                                progressDialog.dismiss();
                            }
                        } else {
                            //版本更新
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                                // On 8.0 and above, NotificationHelper posts notification id 2 on
                                // CHANNEL_ID with this percentage out of 100.
                                NotificationHelper.showProgressNotification(context, EMPTY_TEXT, EMPTY_TEXT + percent + "%", 2, CHANNEL_ID,
                                        (int) (progress.fraction * 100), 100);
                            } else {
                                // 8.0 以下使用通知栏构建器更新进度
                                notificationBuilder.setProgress(100,percent,false);
                                // Below 8.0, the builder from initNotification is updated and
                                // reposted under id 1, which replaces the previous progress
                                // notification.
                                notificationBuilder.setContentText(EMPTY_TEXT+percent+"%");
                                notification = notificationBuilder.build();
                                notificationManager.notify(1,notification);
                            }
                        }
                    }
                });
    }



    /**
     * 显示进度对话框
     * @param context
     */
    private void showProgressDialog(Context context) {
        // A maximum of 100 matches the percentage from downloadProgress; the dialog is
        // non-cancelable, so back cannot hide a forced download.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(EMPTY_TEXT);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_layer_list));
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, EMPTY_TEXT,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                        // Its only button ends the process, as the forced dialog's cancel button
                        // does.
                        System.exit(0);
                    }
                });
        progressDialog.show();
    }


    /**
     * 8.0 前 通知栏进度
     * @param context
     */
    private void initNotification(Context context) {
        // On 8.0 and above, only the manager is fetched; no builder is made, because progress
        // there goes through NotificationHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = NotificationHelper.getNotificationManager(context);
        } else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setSmallIcon(R.drawable.ic_launch);
            notificationBuilder.setContentTitle(EMPTY_TEXT);
            notificationBuilder.setContentText(EMPTY_TEXT);
            // Starts determinate at 0 of 100, the same scale downloadProgress uses.
            notificationBuilder.setProgress(100, 0, false);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
        }
    }

    /**
     * 8.0后 通知栏进度使用的通知channle
     *
     * @param channelId
     * @param channelName
     * @param importance
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(Context context,String channelId, String channelName, int importance) {
        // On 8.0 and above a notification posted to a channel id shows only once a channel with
        // that id exists, as CHANNEL_ID needs.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel); //创建通道
    }


    /**
     * Opens the system installer for the given file with ACTION_VIEW and the APK MIME type.
     */
    private void installApk(Context context, File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri apkUri = null;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            //需要添加这两句话
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // authority 由应用包名加 .provider 组成
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider".trim(), file);
            // Without this grant the installer could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before 7.0, a plain file URI is accepted.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        // apkUri stays null below 7.0, so the log shows null there.
        LogUtils.error("文件下载的位置" + file + "  安装打开的位置 " + apkUri);
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public String getVersionName(Context context) {
        // Returns the manifest versionName, or the empty string if the lookup throws.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return EMPTY_TEXT;
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public int getVersionCode(Context context) {
        // Returns the manifest versionCode, or -1 if the lookup throws.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断Wi-Fi网络是否连上
     *
     * @return {@code true}: 已连接 <br>{@code false}: 未连接
     */
    public boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the result is false;
        // mobile data or any other type also gives false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Each setter returns this so calls can chain, as checkUpdate does before calling start.
     */
    public AppUpdater setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public AppUpdater setUpdateType(int updateType) {
        this.updateType = updateType;
        return this;
    }

    public AppUpdater setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
        return this;
    }

    public AppUpdater setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * When true, both dialogs install downloadDir/fileName directly instead of downloading.
     */
    public AppUpdater setInstallReady(boolean installReady) {
        this.installReady = installReady;
        return this;
    }




}
