/*
 * JobscheduleData subtype that copies another row's barcode into its own bc field, while its
 * column accessors return null and ignore writes.
 */
package net.ralbedex.edt.barcode.table.data;

public class Test1 extends JobscheduleData {

    private String bc;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public void setData(JobscheduleData jobscheduleData){
        setBc(jobscheduleData.getBarCode());
    }

    public Object getValueByColumIndex(int col) {
        return null;
    }


    public void setValueByColumIndex(int col, Object obj) {
    }
}
