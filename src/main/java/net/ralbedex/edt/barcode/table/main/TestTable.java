/*
 * Demo frame whose JTable shows an MbizTableModel with a number column plus one barcode column,
 * filled with four rows holding the same barcode string. The constructor runs initUI before
 * initData because initTable, called from initUI, creates the model that setTableData fills.
 * Columns are added by hand from the model's count and widths, each with a centered
 * CommonTableRenderer. main shortens the frame only when it is taller than the screen, then
 * centers and shows it.
 */
package net.ralbedex.edt.barcode.table.main;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import net.ralbedex.edt.barcode.table.data.JobscheduleData;
import net.ralbedex.edt.barcode.table.model.MbizTableModel;
import net.ralbedex.edt.barcode.table.render.CommonTableRenderer;

public class TestTable extends JFrame{

    //GUI
    private JTable table = new JTable();
    private JScrollPane spTable = new JScrollPane();

    private MbizTableModel model;

    public TestTable() {
        initUI();
        initData();
    }


    private void initUI(){
        initTable();
        JPanel pnMain = new JPanel();
        pnMain.setLayout(new FlowLayout());

        spTable.setViewportView(table);

        pnMain.add(spTable);
        add(pnMain);
        pack();
    }

    private void initData(){
        List<JobscheduleData> jobscheduleDatas = new ArrayList<>();

        JobscheduleData data = new JobscheduleData();
        data.setBarCode("(01)08806414059283(17)201107(10)SM1234(21)0000001");

        jobscheduleDatas.add(data);


        JobscheduleData data1 = new JobscheduleData();
        data1.setBarCode("(01)08806414059283(17)201107(10)SM1234(21)0000001");

        jobscheduleDatas.add(data1);

        JobscheduleData data2 = new JobscheduleData();
        data2.setBarCode("(01)08806414059283(17)201107(10)SM1234(21)0000001");

        jobscheduleDatas.add(data2);

        JobscheduleData data3 = new JobscheduleData();
        data3.setBarCode("(01)08806414059283(17)201107(10)SM1234(21)0000001");

        jobscheduleDatas.add(data3);

        setTableData(jobscheduleDatas);
    }

    private void initTable(){
        String[] tHeader = {
                "바코드"
        };

        int[] tWidth = {
                800
        };

        // With numbering on, sort column 1 is the barcode column, so its header shows the
        // ascending triangle from the start.
        model = new MbizTableModel(tHeader, tWidth, 1);
        // Numbering must be set before the loop below, since it makes getColumnCount 2 and gives
        // column 0 a width of 50.
        model.setNumbering(true);
        // Without this, setModel would create default columns alongside the ones added below.
        table.setAutoCreateColumnsFromModel(false);
        table.setModel(model);
        for (int k = 0; k < model.getColumnCount(); k++) {
            TableColumn column = new TableColumn(k, model.getColumnWidth(k), new CommonTableRenderer(SwingConstants.CENTER), null);
            column.setPreferredWidth(model.getColumnWidth(k));

            table.addColumn(column);
        }
    }

    private void addTableData(JobscheduleData jobscheduleData){
        model.addData(jobscheduleData);
    }

    private void setTableData(List<JobscheduleData> jobscheduleDataList){
        model.removeAll();
        // A List argument selects the List overload, which copies the rows into a new ArrayList.
        model.setAllData(jobscheduleDataList);
    }

    public static void main(String[] args) {
        TestTable frame = new TestTable();

        Dimension d = frame.getToolkit().getScreenSize();
        // Height stays 0 unless the packed frame is taller than the screen; for example, a 1080
        // screen and a 1200 frame give 1050 once 30 is subtracted.
        int iHeight = 0;

        if (d.height < frame.getHeight()) {
            iHeight = d.height;
        }

        // resize
        if (iHeight != 0) {
            iHeight -= 30;
            frame.setSize(frame.getWidth(), iHeight);
        }

        frame.setLocation((d.width / 2) - (frame.getWidth() / 2),
            (d.height / 2) - (frame.getHeight() / 2));

        frame.setVisible(true);
        frame.toFront();
    }
}
