/*
 * Serializable bean for one album bucket, holding its numeric id, its name and an integer counter.
 */
package prironor.com.lnsinotechschool.picker.bean;

import java.io.Serializable;

public class Album implements Serializable {
    private static final long serialVersionUID = -3891074272976155946L;
    public long bucketid;
    public String bucketname;
    public int counter;
}
