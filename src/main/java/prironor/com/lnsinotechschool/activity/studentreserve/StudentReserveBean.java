/*
 * Field-less type that the model parses each response body element into.
 */
package prironor.com.lnsinotechschool.activity.studentreserve;

public class StudentReserveBean
{
}
