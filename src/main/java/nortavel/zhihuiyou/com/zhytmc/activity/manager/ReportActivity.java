/*
 * Shows a travel report as four pie charts: an overall split by booking category, plus a
 * department split each for flights, hotels and trains. initView finds the charts and gives each
 * the same style. It then loads each chart's hard-coded entries, which draws it, animates it and
 * saves an image of it to the gallery. All figures are fixed in the create methods.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.graphics.Color;
import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;


public class ReportActivity extends BaseActivity {

    private PieChart allChart;
    private PieChart trainChart;
    private PieChart hotelChart;
    private PieChart flightChart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Percent mode shows each slice as its share of the total. Hole and center-text drawing are
     * off, so the hole, transparent-circle and center-text settings here only show if those are
     * turned on.
     */
    private void styleChart(PieChart mChart) {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0.f, 0.f, 0.f, 0.f);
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
     * These values add up to 100, so in percent mode 60 shows as 60%; with a total of 120, the
     * same 60 would show as 50%.
     */
    final private ArrayList<PieEntry> createCategoryEntries() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(60, "机票"));
        entries.add(new PieEntry(30, "酒店"));
        entries.add(new PieEntry(10, "火车票"));
        return entries;
    }

    /**
     * All three department methods return the same four entries, which also add up to 100.
     */
    final private ArrayList<PieEntry> createFlightDepartmentEntries() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(30, "总经办"));
        entries.add(new PieEntry(10, "IT部"));
        entries.add(new PieEntry(40, "运营部"));
        entries.add(new PieEntry(20, "业务部"));
        return entries;
    }

    final private ArrayList<PieEntry> createHotelDepartmentEntries() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(30, "总经办"));
        entries.add(new PieEntry(10, "IT部"));
        entries.add(new PieEntry(40, "运营部"));
        entries.add(new PieEntry(20, "业务部"));
        return entries;
    }

    final private ArrayList<PieEntry> createTrainDepartmentEntries() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(30, "总经办"));
        entries.add(new PieEntry(10, "IT部"));
        entries.add(new PieEntry(40, "运营部"));
        entries.add(new PieEntry(20, "业务部"));
        return entries;
    }

    private void initCharts() {
        allChart = (PieChart) findViewById(R.id.mPieChart_all);
        flightChart = (PieChart) findViewById(R.id.mPieChart_flight);
        hotelChart = (PieChart) findViewById(R.id.mPieChart_hotel);
        trainChart = (PieChart) findViewById(R.id.mPieChart_train);

        // Every chart is styled before setupChart, so its data and animation are applied to an
        // already configured chart.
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setToolbarTitle("差旅报告");

        initCharts();
    }

    private void setupChart(PieChart mChart, ArrayList<PieEntry> values) {
        // The data goes in before the animation starts, so the animation has slices to draw.
        applyDataSet(values, mChart);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend is fully configured but then disabled, so only the slice labels name the
        // entries.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(0f);
        l.setXOffset(10f);
        l.setYOffset(10f);
        l.setTextSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setEnabled(false);

        mChart.setDrawEntryLabels(true);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(10f);
    }

    private void applyDataSet(ArrayList<PieEntry> yVals, PieChart mChart) {
        // The data set label is empty because the legend is not drawn.
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        // Slices take colours by index from the start of this joined list and wrap only past its
        // end, so a four-entry set uses just the first few colours.
        ArrayList<Integer> colors = new ArrayList<>();

        for (int color : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.JOYFUL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.COLORFUL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.LIBERTY_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.PASTEL_COLORS) {
            colors.add(color);
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the shares that percent mode computes; the value
        // text size is set to 0.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // Clears any slice highlight left from earlier data, then redraws.
        mChart.highlightValues(null);
        mChart.invalidate();

        // Saved once the chart is laid out, as an unmeasured chart has no size to draw. Called with
        // the key "chart01" for every chart, so each call shares that key.
        mChart.post(() -> mChart.saveToGallery("chart01", 100));
    }
}
