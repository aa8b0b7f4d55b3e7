/*
 * Sets up the company registration screen once its view exists. It loads the background and logo,
 * binds the license text, marks the required labels with a coloured star and hands the form fields
 * to CompanyApplyViewModel. The submit button first asks the view model to check the phone and SMS
 * code. submit runs only when verifySuccess then emits a non-null value. The two back controls pop
 * the navigation stack to different destinations.
 */
package nortavel.zhihuiyou.com.zhytmc.login

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ApplyCompanyBinding
import app.util.TextColorKt
import app.view.AppLayout
import app.viewmodel.CompanyApplyViewModel
import com.bumptech.glide.Glide
import d.a.a.license.LicenseHelper
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment

/**
 * Registration form for a company: name, province and city, contact, phone with its SMS code,
 * address. The code is checked first; the form is then submitted and the user goes back to login.
 */
class ApplyCompanyFragment : AppDataBindingFragment<ApplyCompanyBinding>() {
    /**
     * Created on first use, so bind runs once per fragment instance with this fragment as owner.
     * ViewModelProvider returns the same view model while this fragment's store lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CompanyApplyViewModel::class.java).apply { bind(this@ApplyCompanyFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_apply_company

    /**
     * Adjusts the layout the parent returns before handing it back.
     */
    override fun layout(): AppLayout = super.layout().apply {
        setLayoutType(2)
        setPrimaryColor(0)
        applyColor(mainActivity, null)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val root = requireView()
        // Glide ties both image loads to this fragment's lifecycle.
        Glide.with(this).load(R.drawable.bg_login).into(root.findViewById<ImageView>(R.id.ivApplyCompanyBackground)!!)
        Glide.with(this).load(R.drawable.logo_login).into(root.findViewById<ImageView>(R.id.ivApplyCompanyLogo)!!)
        LicenseHelper().bind(this, root.findViewById(R.id.tvApplyCompanyLicense)!!)
        // This is a colour resource id taken from the payment library's R class, not a colour
        // value.
        val star = com.pingplusplus.android.R.color.colorAccent
        // Each required label gets the star appended with true as the last argument. The tip line
        // below gets the same star with false.
        for (id in intArrayOf(R.id.tvApplyCompanyName, R.id.tvApplyCompanyCity, R.id.tvApplyCompanyPerson,
                R.id.tvApplyCompanyPhone, R.id.tvApplyCompanyCode, R.id.tvApplyCompanyAddress))
            TextColorKt.appendColoredText(root.findViewById<TextView>(id)!!, R.string.star, star, true)
        TextColorKt.appendColoredText(root.findViewById(R.id.tvApplyCompanyTip)!!, R.string.star, star, false)

        dataBinding.setApplyCompany(viewModel.company)
        viewModel.bindViews(this, dataBinding.companyAddressInput, root.findViewById(R.id.tvApplyCompanyCodeAction)!!, true)
        root.findViewById<TextView>(R.id.etApplyCompanyCity)!!.setOnClickListener { viewModel.showCityPicker(it as TextView) }
        // A null value from verifySuccess is ignored, so submit follows only a successful check.
        observeData(viewModel.verifySuccess) { if (it != null) viewModel.submit() }
        root.findViewById<Button>(R.id.btnApplyCompanySubmit)!!.setOnClickListener {
            // Sends only the phone and code from the bound company. The full form is submitted
            // later by the verifySuccess observer above.
            viewModel.submitRegister(viewModel.company.contactPhone, viewModel.company.code)
        }
        // The header arrow and the bottom button pop to different destinations: this fragment with
        // true, the login fragment with false.
        root.findViewById<ImageView>(R.id.ivApplyCompanyBack)!!.setOnClickListener { navigationPop(R.id.applyCompanyFragment, true) }
        root.findViewById<Button>(R.id.btnApplyCompanyBack)!!.setOnClickListener { navigationPop(R.id.loginFragment, false) }
    }
}
