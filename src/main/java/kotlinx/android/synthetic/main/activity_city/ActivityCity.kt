// The view properties of layout activity_city that CityFragment reads (the old synthetic-view import).
package kotlinx.android.synthetic.main.activity_city

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import nortavel.zhihuiyou.com.zhytmc.R

/**
 * Each property finds its view again on every read, so none is cached across view recreation.
 * Reading one outside the fragment's view lifetime throws from requireView, and a missing id fails
 * at !!.
 */
val Fragment.rv_city_label: RecyclerView get() = requireView().findViewById(R.id.rv_city_label)!!
val Fragment.rv_city_content: RecyclerView get() = requireView().findViewById(R.id.rv_city_content)!!
val Fragment.et_city_search: EditText get() = requireView().findViewById(R.id.et_city_search)!!
