// The view properties of layout fragment_main that MainFragment reads (the old synthetic-view import).
package kotlinx.android.synthetic.main.fragment_main

import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import nortavel.zhihuiyou.com.zhytmc.R

/**
 * Looked up on every read; requireView throws when the fragment has no view, and !! throws when
 * the id is missing.
 */
val Fragment.bnv_main_tab: BottomNavigationView get() = requireView().findViewById(R.id.bnv_main_tab)!!
