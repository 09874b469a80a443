/*
 * Shows a full-screen update dialog that downloads an APK through Aria and installs it. setBean
 * must run before the dialog is shown, since it fixes the target file path and copies the update
 * data into the arguments, which onCreate reads back when the system recreates the fragment.
 * onCreateView registers the fragment for Aria callbacks and reuses a task id saved in SPUtils
 * only when its saved version matches this update. The confirm button then installs, creates,
 * pauses or resumes that task, and the annotated callbacks keep the button text in step with the
 * download.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseObserver
import com.quatalio.agentport.network.scomm.resultbean.AppUpdateByTypeResultBean
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.toIntNumNull
import com.luck.picture.lib.permissions.RxPermissions

class UpdateFragment constructor(val actvity: FragmentActivity) : DialogFragment() {
    /**
     * Written only by stopTask and resumeTask.
     */
    private var status: Int = 0//0空闲1在运行2已停止
    private lateinit var updateBean: AppUpdateByTypeResultBean.Data
    private var path: String = ""
    /**
     * Stays -1 until a saved task for the same version is found or a new task is created; -1 is
     * what makes the click handler create a task.
     */
    private var taskId: Long = -1

    /**
     * Used when the system recreates the fragment; the topmost activity is cast to
     * FragmentActivity, so it must be one.
     */
    constructor() : this(ActivityUtils.getTopActivity() as FragmentActivity) {

    }

    fun setBean(updateBean: AppUpdateByTypeResultBean.Data): UpdateFragment {
        this.updateBean = updateBean
        // The file name joins a fixed prefix with the version after toIntNumNull, so each version
        // gets its own file and an APK left from another version is not picked up.
        path = Constans.File.downloadPath + "示例" + toIntNumNull(updateBean.version) + ".apk"
        // These four values are exactly what onCreate reads back to rebuild updateBean after
        // recreation.
        arguments = Bundle().apply { putString("FilePath", updateBean.filePath); putString("Package", updateBean.packageX); putString("Version", updateBean.version); putString("Document", updateBean.document) }
        LogUtils.d("==版本号" + updateBean.version)

        return this
    }

    fun show() {
        // Shows the dialog with an empty tag on the activity given at construction.
        var ft = actvity.supportFragmentManager
        show(ft, "")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * Reads mEntity, which onCreateView sets, so this has to run after onCreateView; onViewCreated
     * keeps that order. With no file and no saved entity the button keeps its layout text.
     */
    fun initAria() {


        if (FileUtils.isFileExists(path)) {
            textViewConfirm.text = "安装"
        }else {
            if (mEntity != null)
            {
                if (mEntity!!.state == DownloadEntity.STATE_RUNNING)
                {
                    textViewConfirm.text = "暂停"
                }
                else
                {
                    textViewConfirm.text = "继续"
                }
            }
            else
            {
                LogUtils.d("mEntity == null")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreateView so Aria stops sending task events to this
        // fragment.
        Aria.download(this).unRegister()
    }

    lateinit var textViewInfo : TextView
    lateinit var textViewConfirm : TextView

    @Download.onTaskRunning
    protected fun running(task: DownloadTask) {
        // Aria sends events for every task to a registered receiver, so each callback acts only
        // when the task key is this update's packageX, which the click handler passes to load when
        // it creates the task.
        if (updateBean!!.packageX == task.key) {
            LogUtils.d("==running")

            // A size of 0 means the total is not known yet, so 0% is shown in place of the task's
            // percent.
            if (task.fileSize == 0L) {
                textViewConfirm.setText("0%")
            } else {
                textViewConfirm.setText("${task.percent}%")
            }

        }
    }

    @Download.onTaskResume
    fun taskResume(task: DownloadTask) {
        if (updateBean!!.packageX == task.key) {
            LogUtils.d("==taskResume")
            if (task.fileSize == 0L) {
                textViewConfirm.setText("0%")
            } else {
                textViewConfirm.setText("${task.percent}%")
            }
        }
    }

    @Download.onTaskStop
    fun taskStop(task: DownloadTask) {
        if (updateBean.packageX == task.key) {
            LogUtils.d("==taskStop")
            textViewConfirm.setText("继续")


        }

    }

    @Download.onTaskCancel
    fun taskCancel(task: DownloadTask) {
        if (updateBean.packageX == task.key) {
            LogUtils.d("==taskCancel")
            textViewConfirm.setText("继续")
        }

    }

    @Download.onTaskFail
    fun taskFail(task: DownloadTask?) {
        if (updateBean.packageX == task?.key) {
            LogUtils.d("==taskFail")
            ToastUtils.showShort("下载失败")
            textViewConfirm.setText("继续")
        }
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        if (updateBean.packageX == task.key) {
            LogUtils.d("==taskComplete")
            // Clearing both saved values means a later dialog for this version finds no stored
            // task, and with the APK now on disk it goes straight to install.
            SPUtils.getInstance().put("cache_consts_update_task_id", -1L)
            SPUtils.getInstance().put("cache_consts_update_task_id_version", -1L)


            ToastUtils.showShort("下载完成")
            textViewConfirm.setText("安装")
            AppUtils.installApp(FileUtils.getFileByPath(path))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle_NoAnimation_NoBackground)
        // A dialog the system recreates takes its update back from the arguments.
        if (savedInstanceState != null) requireArguments().run { setBean(AppUpdateByTypeResultBean.Data(getString("FilePath"), getString("Package", ""), getString("Version"), getString("Document"))) }
    }

    private var mEntity: DownloadEntity? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = LayoutInflater.from(lifecycleActivity).inflate(R.layout.update_dialog, container)
        Aria.download(this).register()



        //加载中取得id

        if (SPUtils.getInstance().getLong("cache_consts_update_task_id_version", -1L) == toIntNumNull(updateBean!!.version).toLong()) {
            taskId = SPUtils.getInstance().getLong("cache_consts_update_task_id", -1L)
            mEntity = Aria.download(this).getDownloadEntity(taskId)
        }

        LogUtils.d("==taskID=" + taskId)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textViewInfo = view.findViewById(R.id.textInfo)
        textViewConfirm = view.findViewById(R.id.textConfirm)
        initAria()

        textViewInfo.setText(updateBean?.document)
        textViewConfirm.setOnClickListener {
            
            // Storage permission is requested on every click before the file is checked or
            // written.
            RxPermissions(actvity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(object : BaseObserver<Boolean>() {
                        override fun onNext(aBoolean: Boolean) {
                            if (aBoolean) {


                                //安装包已存在则直接安装
                                //否则创建下载任务或暂停/继续已有任务
                                if (FileUtils.isFileExists(path)) {

                                    AppUtils.installApp(FileUtils.getFileByPath(path))
                                } else {
                                    LogUtils.d("==taskID=" + taskId)
                                    if (taskId == -1L) {
                                        // The new task downloads from packageX into path; create
                                        // returns -1 when no task is made.
                                        taskId = Aria.download(this)
                                                .load(updateBean!!.packageX)
                                                .setFilePath(path)
                                                .create()
                                        if (taskId == -1L) {
                                            // On a failed create, every task is removed together
                                            // with its files and nothing is saved, so the next
                                            // click tries again from the start.
                                            Aria.download(this).removeAllTask(true)
                                            return

                                        } else {
                                            LogUtils.d("==taskID=" + taskId)
                                            // Version and id are saved together, and onCreateView
                                            // compares the version before it trusts the id.
                                            SPUtils.getInstance().put("cache_consts_update_task_id_version", toIntNumNull(updateBean.version).toLong())
                                            SPUtils.getInstance().put("cache_consts_update_task_id", taskId)
                                        }
                                    } else {
                                        // With a known task the button toggles it: a running task
                                        // is stopped and labelled to continue, and any other task
                                        // is resumed, with progress text coming from the running
                                        // and resume callbacks.
                                        if (Aria.download(this).load(taskId).isRunning) {
                                            Aria.download(this).load(taskId).stop()
                                            textViewConfirm.setText("继续")
                                        } else {
                                            Aria.download(this).load(taskId).resume()
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showShort("未获取到文件读写权限")
                            }
                        }
                    })
        }
    }

    override fun onResume() {
        var dialog = dialog
        val window = dialog?.window
        // Centres the window, stretches it to the full screen and removes the dim behind it.
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setDimAmount(0f)
        // Back presses and outside touches cannot close the dialog.
        getDialog()?.setCancelable(false)
        getDialog()?.setCanceledOnTouchOutside(false)
        super.onResume()
    }

    fun stopTask() {
        // Values follow the field comment on status; 2 marks a stopped task.
        status = 2
        textViewConfirm!!.setText("继续")
        Aria.download(this).load(taskId).stop()
    }

    fun resumeTask() {
        // 1 marks a running task; the button text is updated by the resume callback.
        status = 1
        Aria.download(this).load(taskId).resume()
    }
}
