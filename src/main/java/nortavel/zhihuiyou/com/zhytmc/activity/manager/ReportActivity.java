package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.graphics.Color;
import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;

import unnamed.co;
import unnamed.do_;
import unnamed.eo;
import unnamed.lo;
import unnamed.mn;
import unnamed.sn;
import unnamed.sp;

/**
 * Travel report with four pie charts. Every value is fixed in code, so the shares do not come from
 * any request.
 */
public class ReportActivity extends BaseActivity {

    private PieChart allChart;
    private PieChart trainChart;
    private PieChart hotelChart;
    private PieChart flightChart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    private void styleChart(PieChart mChart) {
        // Percent mode makes the slices show shares of the total, so the fixed values need not add
        // up to 100; for example 60, 30 and 10 show as 60%, 30% and 10%.
        mChart.setUsePercentValues(true);
        mChart.getDescription().a(false);
        mChart.a(0.f, 0.f, 0.f, 0.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawCenterText(false);
        mChart.setCenterTextSize(4f);
        mChart.setDrawHoleEnabled(false);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(80f);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
    }

    /**
     * Spend by category: flight, hotel and train.
     */
    final private ArrayList<eo> createCategoryEntries() {
        ArrayList<eo> entries = new ArrayList<>();
        entries.add(new eo(60, "机票"));
        entries.add(new eo(30, "酒店"));
        entries.add(new eo(10, "火车票"));
        return entries;
    }

    /**
     * The flight, hotel and train department lists hold identical values, so the three charts look
     * the same.
     */
    final private ArrayList<eo> createFlightDepartmentEntries() {
        ArrayList<eo> entries = new ArrayList<>();
        entries.add(new eo(30, "总经办"));
        entries.add(new eo(10, "IT部"));
        entries.add(new eo(40, "运营部"));
        entries.add(new eo(20, "业务部"));
        return entries;
    }

    final private ArrayList<eo> createHotelDepartmentEntries() {
        ArrayList<eo> entries = new ArrayList<>();
        entries.add(new eo(30, "总经办"));
        entries.add(new eo(10, "IT部"));
        entries.add(new eo(40, "运营部"));
        entries.add(new eo(20, "业务部"));
        return entries;
    }

    final private ArrayList<eo> createTrainDepartmentEntries() {
        ArrayList<eo> entries = new ArrayList<>();
        entries.add(new eo(30, "总经办"));
        entries.add(new eo(10, "IT部"));
        entries.add(new eo(40, "运营部"));
        entries.add(new eo(20, "业务部"));
        return entries;
    }

    private void initCharts() {
        allChart = (PieChart) findViewById(R.id.mPieChart_all);
        flightChart = (PieChart) findViewById(R.id.mPieChart_flight);
        hotelChart = (PieChart) findViewById(R.id.mPieChart_hotel);
        trainChart = (PieChart) findViewById(R.id.mPieChart_train);

        styleChart(allChart);
        styleChart(flightChart);
        styleChart(hotelChart);
        styleChart(trainChart);

        setupChart(allChart, createCategoryEntries());
        setupChart(flightChart, createFlightDepartmentEntries());
        setupChart(hotelChart, createHotelDepartmentEntries());
        setupChart(trainChart, createTrainDepartmentEntries());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setPageTitle("差旅报告");

        initCharts();
    }

    private void setupChart(PieChart mChart, ArrayList<eo> values) {
        applyDataSet(values, mChart);

        // Animation length in milliseconds: 1400 ms with ease-in-out.
        mChart.a(1400, mn.c.EaseInOutQuad);

        sn l = mChart.getLegend();
        l.a(sn.g.TOP);
        l.a(sn.d.CENTER);
        l.a(sn.e.HORIZONTAL);
        l.b(false);
        l.d(2f);
        l.e(0f);
        l.b(10f);
        l.c(10f);
        l.a(10f);
        l.a(sn.c.CIRCLE);
        l.a(false);

        mChart.setDrawEntryLabels(true);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(10f);
    }

    private void applyDataSet(ArrayList<eo> yVals, PieChart mChart) {
        do_ dataSet = new do_(yVals, "");
        dataSet.c(0f);
        dataSet.b(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // The colour arrays are joined in this order, so slice colours cycle through this
        // sequence; with only 3 to 4 slices, only the first array's colours are used.
        for (int color : sp.e) {
            colors.add(color);
        }
        for (int color : sp.b) {
            colors.add(color);
        }
        for (int color : sp.d) {
            colors.add(color);
        }
        for (int color : sp.a) {
            colors.add(color);
        }
        for (int color : sp.c) {
            colors.add(color);
        }
        dataSet.a(colors);

        co data = new co(dataSet);
        data.a(new lo());
        data.a(0f);
        data.b(Color.WHITE);
        mChart.setData(data);

        mChart.a(null);
        mChart.invalidate();

        // Called with the key "chart01" for every chart, so each call shares that key.
        mChart.a("chart01", 100);
    }
}
