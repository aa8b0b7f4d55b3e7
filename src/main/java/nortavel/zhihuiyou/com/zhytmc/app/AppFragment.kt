/*
 * Base fragment for a page that builds its view from an AppLayout, holds page setup back until
 * runtime permissions are granted, and drives a modal loading dialog from the view-state LiveData.
 * Control runs from onAttach, which stores the MainActivity, to onCreateView, which inflates the
 * layout and finds the toolbar, to onViewCreated. onViewCreated requests any denied permissions
 * with code 9527 or calls initPage directly, and onRequestPermissionsResult then initializes the
 * page or handles the denials. File picking shares request code 9528 between openFilePicker and
 * the default of checkAndUpdate. setTitle picks black or white toolbar styling from the layout's
 * primary color.
 */
package nortavel.zhihuiyou.com.zhytmc.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.util.ContextActionsKt
import app.view.AppLayout
import app.view.PageHost
import nortavel.zhihuiyou.com.zhytmc.MainActivity
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.config.ViewKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AppFragment: Fragment(), PageHost{

    /** back press handler */
    var backPressHandler:(()->Boolean)?=null
    /**
     * Set by a safe cast in onAttach, so it stays null when the host activity is not a
     * MainActivity, and cleared again in onDestroy.
     */
    var mainActivity:MainActivity?=null
        private set
    /**
     * Assigned only in onCreateView; it stays null when the page supplies no layout resource.
     */
    var toolbar: Toolbar? = null

    /**
     * Returns null whenever mainActivity is null, for example after onDestroy.
     */
    override fun getNavController(): NavController? = mainActivity?.navController

    /**
     * A single LiveData instance is created on first access, so initPage's observer and every
     * writer of the view state share it.
     */
    private val viewStateLazy by lazy {
        MutableLiveData<Int>()
    }

    override fun getViewState(): MutableLiveData<Int> = viewStateLazy

    override fun getSwitcher(): ViewSwitcher? = PageHost.PageHostKt.showContent(this)

    override fun getErrorView(): View? = view?.findViewById(R.id.error)

    /**
     * Creating view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // setTitle calls layout() again and reads its primaryColor, so an override should give the
        // same colors on each call.
        val layout = layout()

        // The color is applied before inflation, and only for layouts that are not of content
        // type.
        if(layout.isNotContentType()){
            layout.applyColor(mainActivity, null)
        }
        val res = getLayoutRes()
        // A resource of 0 returns no view, and the fragment framework then skips onViewCreated, so
        // neither the permission check nor initPage runs.
        return if(res!=0){
            // Inflates the layout's own container without a parent, then inflateContent places the
            // page's resource inside it.
            val v= layoutInflater.inflate(layout.layoutRes,null)
            layout.inflateContent(v, getLayoutRes())
            toolbar = layout.findToolbar(v)
            v
        }else
            null
    }

    /**
     * Requests the missing permissions, or initializes the page if there are none
     */
    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a field so onRequestPermissionsResult can look up the callback for each denied
        // permission.
        permissionCallbacks = createPermissionCallbacks()
        val reqsRequired = permissionCallbacks?.let {
            // Example: callbacks for CAMERA and STORAGE with only CAMERA granted gives a request
            // for STORAGE alone; the LinkedHashMap keeps the map's iteration order in that array.
            val reqs = LinkedHashMap<String, () -> Unit>()
            it.entries.forEach {
                // The non-null assertion throws if the host is not a MainActivity.
                if (ContextCompat.checkSelfPermission(mainActivity!!, it.key) != PackageManager.PERMISSION_GRANTED)
                    reqs.put(it.key, it.value)
            }
            reqs
        }

        if(reqsRequired!=null&&reqsRequired.isNotEmpty()) {
            val permissions = reqsRequired.keys.toTypedArray()
           // Requesting through the fragment sends the answer to onRequestPermissionsResult below
           // with the same code 9527.
           requestPermissions(permissions,9527)
        } else
            initPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainActivity = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mainActivity = context as? MainActivity
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (9527 == requestCode) {
            // Only the count of denials matters here; an empty grantResults array also leaves this
            // empty and leads to initPage.
            val required = mutableListOf<Int>()
            grantResults.forEach {
                if (PackageManager.PERMISSION_GRANTED != it)
                    required.add(it) //just collect the not granted
            }
            if (required.isEmpty())
                initPage()
            else {
                var missing = false
                // Example: permissions CAMERA and STORAGE with results granted and denied skip
                // CAMERA and run STORAGE's callback, or set missing when STORAGE has none.
                permissions.forEachIndexed { i, it ->
                    if (PackageManager.PERMISSION_GRANTED == grantResults.getOrNull(i)) return@forEachIndexed
                    val callback = permissionCallbacks?.get(it)
                    // A denied permission whose callback is missing ends the page with an error and
                    // a pop, shown once however many callbacks are missing.
                    if (permissionCallbacks == null || callback?.invoke() == null) {// no callback for this permission
                        missing = true
                    }
                }
                if (missing) {
                    snackBar(R.string.error_no_permission, null)
                    PageHost.PageHostKt.`navigationPop$default`(this, 0, false, 3, null)
                }
            }
        }
    }

   /**
    * Null until onViewCreated fills it.
    */
   private var permissionCallbacks: HashMap<String, () -> Unit>? = null

    /**
     * Create permission callback for this page.<br></br>
     * Each permission that is not granted yet will be requested.<br></br>
     * If all of them are granted, the page will be initialized by initPage(),
     * otherwise the callback of each permission is invoked.
     *
     * @return a session of all permission request callbacks
     */
    open protected fun createPermissionCallbacks(): HashMap<String, () -> Unit> { return hashMapOf()}

    /**
     * Back press handler, be called if current page is active
     */
    open fun handleBackPress(): Boolean {
        // view state 3 keeps the page from handling the back press
        return if(viewState.value == 3) false else !(backPressHandler?.invoke()?:false)
    }

    /**
     * Copies the picked file in a background thread and reports the result on the main thread
     */
    fun checkAndUpdate(requestCode:Int,intent:Intent?,fileName:String?=null,success:(path:String)->Unit,expectedCode:Int=9528){
        // Other request codes are ignored, so a caller can forward every activity result here.
        if(expectedCode==requestCode){
            val uri = intent?.data
            if(uri!=null){
                // op is null when the fragment has no context; the result is then null and
                // snackBar receives a null message.
                val op = context?.let { ContextActionsKt.chooseFileOperator(it) }

                MainScope().launch(Dispatchers.IO){
                    val result = op?.copyUriToCache(context,uri,fileName)

                    withContext(Dispatchers.Main) {
                    // A pair whose first value is true carries the copied path in its second
                    // value; otherwise the second value is shown as the error message.
                    if(result!=null&&result.first)
                        success.invoke(result.second)
                    else
                        snackBar(result?.second, null)
                    }

                }


            }
        }
    }

    /**
     * Hook called from initPage, always with a null bundle.
     */
    open fun onPrepare(savedInstanceState:Bundle?){

    }

    /**
     * Built on first use and needs a non-null context at that moment.
     */
    private val loadingDialog by lazy {
        val b = AlertDialog.Builder(this.context!!,R.style.Loading).apply {
            setView(R.layout.loading)
            setCancelable(false)
            setOnKeyListener(object:DialogInterface.OnKeyListener{
                override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Back or escape while the dialog is showing is routed to handleBackPress.
                    // Returning false passes the key on, but setCancelable(false) keeps the dialog
                    // open.
                    if(keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_ESCAPE) handleBackPress()
                    return false
                }

            })
        }

        b.create()
    }

    override fun onStop() {
        super.onStop()
        // Reading loadingDialog here builds it if it was never shown, so a context is needed even
        // on pages that never load.
        loadingDialog.cancel()
    }

    /**
     * Override this method to supply the layout of the page.
     */
    open fun layout(): AppLayout {
        return PageHost.PageHostKt.createLayout(this)
    }

    fun rootView(): View? {
        return view
    }

    override fun getLifecycle2(): Lifecycle {
        return this.lifecycle
    }

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    /**
     * Must be call while running on UI thread context.
     */
    fun initPage(){

        /**
         * Shows, hides or dismisses the loading dialog when the view state changes
         */
        viewState.observe(LifecycleOwner { lifecycle }, object:Observer<Int>{
            override fun onChanged(t: Int?) {
                // States 3 and 6 show the dialog, 1, 4 and 5 hide it, 7 cancels it, and any other
                // value leaves it unchanged.
                when(t){
                    3, 6 ->{
                        loadingDialog.show()
                    }
                    4, 5 -> {
                        loadingDialog.hide()
                    }
                    1 ->
                        loadingDialog.hide()

                    7 -> {
                        loadingDialog.cancel()
                    }
                }
            }
        })

        // onPrepare runs at once, while restoreState is posted to run after the messages already
        // queued on the view.
        onPrepare(null)
        // With no view, restoreState is never called.
        view?.post {
            restoreState(null)
        }
    }

    /**
     * Observes the live data within the lifecycle of this page
     */
     fun <D> observeData(observer: LiveData<D>, callback: (D) -> Unit) {
        // Bound to the fragment's lifecycle, not the view's, so observers added in each
        // onViewCreated stay until the fragment is destroyed.
        observer.observe(this, Observer<D> {
            callback(it)
        })
    }

    /**
     * Sets the arguments filled by action and returns this page
     */
    fun withArguments(action:(Bundle)->Unit):AppFragment{
        val args = Bundle()
        action.invoke(args)
        // Replaces any arguments already set instead of merging with them.
        this.arguments = args
        return this
    }

    fun openFilePicker(titleRes:Int,type:String){
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = type
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            try {
                // Code 9528 matches checkAndUpdate's default expectedCode, so the picked file can
                // be passed there.
                startActivityForResult(Intent.createChooser(intent,getString(titleRes)), 9528);
            } catch (ex:ActivityNotFoundException) {
                snackBar(R.string.error_no_file_manager, null)
            }

    }

    /**
     * Set action bar text
     */
    fun setActionBarTitle(sequence: CharSequence?) {
        (mainActivity?.supportActionBar)?.apply {
            title = sequence
        }
    }

    /**
     * Set toolbar title
     */
    fun setTitle(@StringRes res:Int, showIndicator:Boolean=true){
        setTitle(getString(res),showIndicator)
    }

    fun setTitle(text: CharSequence?, showIndicator:Boolean=true,withColor:Boolean=true){
        toolbar?.title = text
        mainActivity?.setSupportActionBar(toolbar)
        val layout = layout()
        // Picks a contrasting color: a white primary gives black text and icons, and any other
        // primary, such as a blue, gives white.
        val themeColor = if (Color.WHITE == layout.primaryColor) Color.BLACK else Color.WHITE

        if(showIndicator){
            val actionBar = mainActivity?.supportActionBar?.apply { setDisplayHomeAsUpEnabled(true)}
            toolbar?.setNavigationOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    // Hides the soft keyboard before going back.
                    view?.let { ViewKt.hideInput(it) }
                    mainActivity?.onBackPressed()
                }
            })

            // The non-null assertion throws if the fragment is detached.
            ContextCompat.getDrawable(context!!,R.drawable.abc_ic_ab_back_material)?.apply {
                setColorFilter(themeColor,PorterDuff.Mode.SRC_ATOP)
                actionBar?.setHomeAsUpIndicator(this)
            }
        }

        toolbar?.setBackgroundColor(layout.primaryColor)
        // A white primary gets the dark popup overlay, and any other color gets the light one.
        toolbar?.popupTheme =
                (if (Color.WHITE == layout.primaryColor) android.R.style.ThemeOverlay_Material_Dark else android.R.style.ThemeOverlay_Material_Light)
        toolbar?.setSubtitleTextColor(themeColor)
        toolbar?.setTitleTextColor(themeColor)
    }
}
