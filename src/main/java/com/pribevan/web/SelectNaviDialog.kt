/*
 * Shows a bottom dialog that lets the user pick one of three installed map apps (GD, BD, TX) and
 * opens that app's route planner between two points. Callers create it through getInstance, which
 * stores a JSON string under "params". onAttach parses that string into the start point, end
 * point, referer and route type, and the launch methods read these fields to build each app's
 * deep-link URI. Results go to naviListener as integer codes: 1 when an app was launched, 10042
 * when no usable app is installed, and 0 for cancel, a parse failure or a missing end point.
 * Because onAttach may already call the listener, setNaviListener should be called before the
 * dialog is shown.
 */
package com.pribevan.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.alibaba.fastjson.JSON
import com.pribevan.utils.ToastUtils
import com.pribevan.web.NaviEnum.BD
import com.pribevan.web.NaviEnum.GD
import com.pribevan.web.NaviEnum.TX
import com.pribevan.web.bean.NaviBean
import com.pribevan.xsb_news.R

class SelectNaviDialog : DialogFragment() {

    /**
     * Filled in onAttach from the "start" and "end" JSON objects. They stay null if parsing fails
     * before reaching them.
     */
    private var startPoint: NaviBean? = null
    private var endPoint: NaviBean? = null
    private var referer: String? = null
    /**
     * Route mode index from the "type" key, mapped by naviMode to a NaviEnum field. The default of
     * 1 selects the bus/transit value.
     */
    private var type: Int = 1
    /**
     * Defaults to a no-op, so codes sent before setNaviListener is called are silently dropped.
     */
    private var naviListener: ((naviMark: Int) -> Unit) = {}
    fun setNaviListener(block: (naviMark: Int) -> Unit) {
        this.naviListener = block
    }

    companion object {
        /**
         * Stores the raw JSON under the "params" key, which is the key onAttach reads back.
         */
        fun getInstance(params: String): SelectNaviDialog {
            val bundle = Bundle()
            bundle.putString("params", params)
            val selectNaviDialog = SelectNaviDialog()
            selectNaviDialog.arguments = bundle
            return selectNaviDialog
        }
    }

    /**
     * 跳转百度地图
     */
    fun launchBd() {
        val stringBuffer = StringBuffer()
        stringBuffer.apply {
            append("baidumap://map/direction?")
                .append("origin=")
            // Falls back to the place name only when both coordinates are null or empty. For
            // example, a start point with name "A" and empty lat/lon gives origin=A, while lat
            // "30" and lon "120" give origin=latlng:30,120.
            if (startPoint?.lontitude.isNullOrEmpty() && startPoint?.latitude.isNullOrEmpty()) {
                append(Uri.encode(startPoint?.name ?: ""))
            } else {
                append("latlng:").append(startPoint?.latitude).append(',').append(startPoint?.lontitude)
            }
            append("&destination=")
            if (endPoint?.lontitude.isNullOrEmpty() && endPoint?.latitude.isNullOrEmpty()) {
                append(Uri.encode(endPoint?.name))
            } else {
                append("latlng:").append(endPoint?.latitude).append(',').append(endPoint?.lontitude)
            }
            // The mode comes from the BD column, so type 2 gives "walking". coord_type declares
            // the coordinates as GCJ-02.
            append("&mode=").append(naviMode(BD)).append("&coord_type=gcj02")
                .append("&src=").append("webapp.commindTechnology.")
                .append(context?.packageName)
        }
        val intent = Intent()
        intent.data = Uri.parse(stringBuffer.toString())
        context?.startActivity(intent)
    }

    /**
     * 跳转高德地图
     */
    fun launchGd() {
        // Missing coordinates become empty strings. Names are URI-encoded so spaces or '&' inside
        // them cannot split the query.
        val stringBuffer = StringBuffer("amapuri://route/plan/?")
        stringBuffer.apply {
            append("sourceApplication=")
                .append(context?.packageName)
                .append("&slat=")
                .append(startPoint?.latitude ?: "")
                .append("&slon=")
                .append(startPoint?.lontitude ?: "")
                .append("&sname=")
                .append(Uri.encode(startPoint?.name ?: ""))
                .append("&dlat=")
                .append(endPoint?.latitude ?: "")
                .append("&dlon=")
                .append(endPoint?.lontitude ?: "")
                .append("&dname=")
                .append(Uri.encode(endPoint?.name ?: ""))
                .append("&dev=0")
                .append("&t=")
                .append(naviMode(GD))
        }

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Restricts resolution to the same package name that mapInstalled checks for GD.
        intent.setPackage("com.autonavi.minimap")
        intent.data = Uri.parse(stringBuffer.toString())
        context?.startActivity(intent)
    }

    /**
     * 跳转腾讯地图
     */
    fun launchTx() {
        val stringBuffer = StringBuffer("qqmap://map/routeplan")
        stringBuffer.apply {
            append("?type=").append(naviMode(TX))
                .append("&from=${Uri.encode(startPoint?.name ?: "")}")
                .append("&fromcoord=")
                .append(startPoint?.latitude ?: "")
                .append(",")
                .append(startPoint?.lontitude ?: "")
                .append("&to=${Uri.encode(endPoint?.name ?: "")}")
                .append("&tocoord=")
                .append(endPoint?.latitude ?: "")
                .append(",")
                .append(endPoint?.lontitude ?: "")
            // The referer parameter is added only when the JSON supplied a non-empty value.
            if (!TextUtils.isEmpty(referer)) {
                append("&referer=").append(referer)
            }
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(stringBuffer.toString())
        context?.startActivity(intent)
    }

    /**
     * 判断地图是否已安装
     */
    private fun mapInstalled(naviEnum: NaviEnum): Boolean {
        // The when is exhaustive over NaviEnum, so adding a constant forces a package name to be
        // added here.
        val packageName = when (naviEnum) {
            TX -> "com.tencent.map"
            BD -> "com.baidu.BaiduMap"
            GD -> "com.autonavi.minimap"
        }
        val packageManager = this.requireContext().packageManager
        // Scans the full installed-package list linearly and returns true on the first matching
        // package name.
        val packageInfos = packageManager.getInstalledPackages(0)
        packageInfos.forEach {
            if (it.packageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 获取路线规划mode
     */
    private fun naviMode(naviEnum: NaviEnum): String {
        // Any type outside 0..3 falls back to the bus value, the same as the default. For example,
        // type 5 with TX yields "bus".
        return when (type) {
            0 -> naviEnum.drive
            1 -> naviEnum.bus
            2 -> naviEnum.walk
            3 -> naviEnum.ride
            else -> naviEnum.bus
        }
    }

    /**
     * Order matters: a detached fragment reports 0, and a missing app shows toastInfo and reports
     * 10042. Only after a successful launch does it report 1 and close the dialog.
     */
    private fun onClickMap(naviEnum: NaviEnum, toastInfo: String, block: () -> Unit) {
        if (context == null) {
            naviListener(0)
            return
        }
        if (!mapInstalled(naviEnum)) {
            ToastUtils.h(context, toastInfo)
            naviListener(10042)
            return
        }
        block()
        naviListener(1)
        this.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A parse failure reports 0 but does not return early, so any fields not yet assigned
            // keep their earlier values and the checks below still run.
            try {
                val jsonObject = JSON.parseObject(it.getString("params"))
                startPoint = JSON.parseObject(jsonObject.getString("start"), NaviBean::class.java)
                endPoint = JSON.parseObject(jsonObject.getString("end"), NaviBean::class.java)
                referer = jsonObject.getString("referer")
                // A missing "type" key yields null, which becomes the default 1.
                type = jsonObject.getInteger("type") ?: 1
            } catch (e: Exception) {
                naviListener(0)
            }
        }

        // The two checks below are independent. With no app installed and no end point, the
        // listener gets 10042 and then 0, and dismiss runs twice.
        val isGdMap = mapInstalled(GD)
        val isBdMap = mapInstalled(BD)
        val isTxMap = mapInstalled(TX)

        if (!isGdMap && !isBdMap && !isTxMap) {
            naviListener(10042)
            dismiss()
        }
        // isEmpty is NaviBean's own check, applied only once endPoint is known to be non-null.
        if (endPoint == null || endPoint!!.isEmpty()) {
            naviListener(0)
            dismiss()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_navi, container, false)

        // Visibility is decided once here, so the click handler re-checks installation through
        // onClickMap in case the app was removed while the dialog was open.
        view.findViewById<View>(R.id.navi_item_gd).apply {
            this.setOnClickListener {
                onClickMap(GD, "未安装高德地图") {
                    launchGd()
                }
            }
            visibility = if (mapInstalled(GD)) View.VISIBLE else View.GONE
        }

        view.findViewById<View>(R.id.navi_item_bd).apply {
            this.setOnClickListener {
                onClickMap(BD, "未安装百度地图") {
                    launchBd()
                }
            }
            visibility = if (mapInstalled(BD)) View.VISIBLE else View.GONE
        }

        view.findViewById<View>(R.id.navi_item_tx).apply {
            this.setOnClickListener {
                onClickMap(TX, "未安装腾讯地图") {
                    launchTx()
                }
            }
            visibility = if (!mapInstalled(TX)) View.GONE else View.VISIBLE
        }


        // Cancel sends 0, the same code as failures, so callers cannot tell the two apart.
        view.findViewById<View>(R.id.navi_item_cancel).apply {
            this.setOnClickListener {
                naviListener(0)
                dismiss()
            }
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The transparent background
        // lets the layout's own background show through.
        val dialogWindow = dialog?.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow?.attributes?.let {
            dialogWindow.setGravity(Gravity.BOTTOM)
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes applies the bottom-anchored, full-width, wrap-height size
            // to the window.
            dialogWindow.attributes = it
        }
    }
}
