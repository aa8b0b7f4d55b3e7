/*
 * Base ViewModel that runs data tasks off the main thread and hands their results to a bound
 * PageHost: a success goes to a callback or LiveData, and a failure goes to an optional check, a
 * login-timeout dialog, or the host's result view with a retry. bind must run before any other
 * call, because appInterface is lateinit and its viewState both receives loading states and, on
 * value 5, cancels all work. Paged lists flow through loadList, createRecordHandler, appendData
 * and updateFooter, which share page.current with refresh, the only method here that resets it to
 * 1.
 */
package app.viewmodel

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.EmptyViewAdapter
import app.net.DataTaskRunner
import app.view.PageHost
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor
import nortavel.zhihuiyou.com.zhytmc.config.Page
import nortavel.zhihuiyou.com.zhytmc.config.Record
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AppViewModel : ViewModel() {
    lateinit var appInterface: PageHost
    /**
     * Runners created through add; cancelAll calls cancel on each of them.
     */
    val taskList by lazy { ArrayList<DataTaskRunner>() }
    open val page = Page()

    /** Creates a repository of type T and registers it, so cancelAll also cancels its calls. */
    inline fun <reified T : DataTaskRunner> add(): T = T::class.java.newInstance().also { taskList.add(it) }
    fun snackBar(msg: String, anchor: View? = null) {
        appInterface.snackBar(msg, anchor)
    }

    fun snackBar(msg: Int, anchor: View? = null) {
        appInterface.snackBar(msg, anchor)
    }

    /**
     * Pairs are checked in order and the first one flagged true shows its code and stops, so with
     * [(a,false),(b,true),(c,true)] only b is shown and action never runs.
     */
    fun withErrorCodes(
        exp: Array<Pair<Int, Boolean>>,
        action: () -> Unit,
    ) {
        for ((code, isError) in exp) {
            if (isError) {
                snackBar(code)
                return
            }
        }
        action()
    }

    /**
     * The task returns a message resource id to reject, or null to let action run.
     */
    fun withCheck(task: () -> Int?, action: () -> Unit, anchor: View? = null) {
        if (checkParam(task, anchor)) {
            action()
        }
    }

    fun <D> async(
        observer: MutableLiveData<D>,
        task: () -> DataContainor<D>,
        checkFailure: ((DataContainor<D>) -> Boolean)? = null,
    ) {
        async({ observer.value = it }, task, checkFailure)
    }

    fun <D> async(
        callback: (D) -> Unit,
        task: () -> DataContainor<D>,
        checkFailure: ((DataContainor<D>) -> Boolean)? = null,
    ) {
        viewModelScope.launch {
            val state = appInterface.viewState
            // The loading state 3 is set only for the first page and only if the state is neither
            // 1 nor 6, so later pages leave the state as it is.
            if (1 == page.current && 1 != state.value && 6 != state.value)
                state.value = 3
            // the task runs off the main thread; its result is handled on the main thread
            val fetch: Deferred<DataContainor<D>> = viewModelScope.async(Dispatchers.Default) { task() }
            withContext(Dispatchers.Main) {
                val container = fetch.await()
                // If the coroutine was cancelled while waiting, neither the callback nor any
                // failure handling runs.
                if (isActive) {
                    when {
                        container.isSuccess -> callback(container.data)
                        // A checkFailure that returns true means it has handled the failure
                        // itself; otherwise an expired login opens the dialog, and any other
                        // failure goes to showResult with a retry that reruns this call with the
                        // same arguments.
                        checkFailure == null || !checkFailure(container) -> when {
                            container.isLoginExpired -> showLoginTimeout()
                            else -> appInterface.showResult(
                                container,
                                { this@AppViewModel.async(callback, task, checkFailure) },
                            )
                        }
                    }
                }
                // The finishing state 4 is written after both success and failure, unless the
                // state is 6.
                if (6 != state.value)
                    state.value = 4
            }
        }
    }

    fun <D> asyncSnackbar(
        observer: MutableLiveData<D>,
        task: () -> DataContainor<D>,
        anchor: View? = null,
    ) {
        asyncSnackbar({ observer.value = it }, task, anchor)
    }

    fun <D> asyncSnackbar(
        callback: (D) -> Unit,
        task: () -> DataContainor<D>,
        anchor: View? = null,
    ) {
        // This checkFailure always returns true, so failures never reach showResult; they show
        // only as a snackbar or as the login dialog.
        async(callback, task) {
            when {
                it.isLoginExpired -> showLoginTimeout()
                anchor != null -> appInterface.snackBar(it.msg, anchor)
                else -> appInterface.snackBar(it.msg, null)
            }
            true
        }
    }

    open fun bind(appInterface: PageHost) {
        this.appInterface = appInterface
        val bindings = appInterface.viewState
        // The anonymous LifecycleOwner ties this observer to the host's lifecycle2 rather than to
        // the ViewModel.
        bindings.observe(object : LifecycleOwner {
            override fun getLifecycle(): Lifecycle = appInterface.lifecycle2
        }, {
            when (it) {
                5 -> cancelAll()
            }
        })
    }

    fun cancelAll() {
        // Once viewModelScope is cancelled, coroutines launched from it are cancelled at once, so
        // later async calls on this ViewModel do not run their tasks.
        viewModelScope.cancel()
        taskList.forEach { it.cancel() }
    }

    fun checkParam(task: () -> Int?, anchor: View? = null): Boolean {
        val msg = task() ?: return true
        appInterface.snackBar(msg, anchor)
        return false
    }

    fun onTotalCount(total: Int) {
    }

    /**
     * The non-empty check keeps an existing list on screen when a later page fails, and marks
     * load-more as failed instead of showing an error view.
     */
    fun <D> loadList(
        data: MutableLiveData<List<D>>,
        adapter: EmptyViewAdapter<D>,
        call: () -> DataContainor<Record<D>>,
    ) = async(createRecordHandler(data, adapter), call, createNonEmptyCheck(adapter))

    fun <D> bindRefresh(
        refresh: SwipeRefreshLayout,
        recyclerView: RecyclerView,
        adapter: EmptyViewAdapter<D>,
    ) {
        // restoreState is true here, so the first reset does not restore the host state.
        refresh(adapter, true)
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            appInterface.restoreState(null)
            appInterface.viewState.value =
                if (adapter.data.isNotEmpty()) 1 else 2
        }, recyclerView)
        refresh.setOnRefreshListener {
            // The spinner is hidden at once; refresh then clears the list and resets paging.
            refresh.isRefreshing = false
            refresh(adapter)
        }
    }

    /**
     * With an empty adapter this returns false, so async's normal failure handling runs.
     */
    fun <D> createNonEmptyCheck(adapter: EmptyViewAdapter<D>): (DataContainor<Record<D>>) -> Boolean =
        {
            if (adapter.data.isEmpty()) false
            else {
                adapter.loadMoreFail()
                true
            }
        }

    /**
     * A null Record counts as total 0 and an empty page, and null is posted to data.
     */
    fun <D> createRecordHandler(
        data: MutableLiveData<List<D>>,
        adapter: EmptyViewAdapter<D>,
    ): (Record<D>?) -> Unit = {
        onTotalCount(it?.total ?: 0)
        val list = it?.records
        appendData(list, adapter)
        data.value = list
    }

    /**
     * With page.size 20, a count of 20 completes load-more and advances page.current; a count of 7
     * ends load-more and adds the footer; a count of 0 with an empty adapter shows the empty view.
     */
    fun <D> updateFooter(count: Int, adapter: EmptyViewAdapter<D>) {
        when {
            adapter.data.isEmpty() && 0 == count -> adapter.ensureEmptyView()
            page.size > count -> {
                adapter.loadMoreEnd(true)
                adapter.removeAllFooterView()
                adapter.addFooterView(
                    LayoutInflater.from(AppApplication.appContext).inflate(R.layout.item_footer, null)
                )
            }
            else -> {
                adapter.loadMoreComplete()
                adapter.removeAllFooterView()
                page.current++
            }
        }
    }

    fun <D> appendData(list: List<D>?, adapter: EmptyViewAdapter<D>) {
        adapter.addItems(list, false)
        updateFooter(list?.size ?: 0, adapter)
    }

    fun showLoginTimeout() {
        // This throws if the host has no view at the time a login expiry is handled.
        val context = appInterface.view?.context!!
        AlertDialog.Builder(context)
            .setTitle(R.string.title_login_timeout)
            .setMessage(R.string.msg_login_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.confirm) { _, _ ->
                appInterface.navigation(R.id.loginFragment, null, null, null)
            }.show()
    }

    fun <D> refresh(adapter: EmptyViewAdapter<D>, restoreState: Boolean = false) {
        // While isReplaceOnAdd is already set, a repeated refresh returns without clearing the
        // list again.
        if (adapter.isReplaceOnAdd) return
        adapter.removeAllFooterView()
        adapter.isReplaceOnAdd = true
        // Going back to page 1 makes the next async call treat the load as a first page.
        page.current = 1
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        if (!restoreState) {
            appInterface.restoreState(null)
        }
    }
}
