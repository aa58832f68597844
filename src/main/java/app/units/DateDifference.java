/*
 * Works out the span from a start date to an end date as whole years, months and leftover days.
 * Both setters must run first, then computeYears, computeMonths and computeDays in that order,
 * because computeMonths borrows from years and computeDays borrows from months.
 */
package app.units;

public class DateDifference {

    // assuming(30 days in each month)
    int startYear;
    int startMonth;
    int startDay;

    int endYear;
    int endMonth;
    int endDay;

    int years;
    int months;
    int days;

    public void computeDays(){

        if(endDay>=startDay)
            days = endDay-startDay;
        else
        {
            days = endDay-startDay;
            days = days+30;
            // A month is borrowed only when the months differ; with equal months, computeMonths
            // has already stored 11 instead of 12.
            if(endMonth!= startMonth)
                months--;
        }
    }

    public void computeMonths(){
        if (endMonth>startMonth)
        {
            months = endMonth-startMonth;
        }
        else
        {
            months = endMonth-startMonth;
            if(endMonth == startMonth && endDay < startDay)
            {

                months = months+11;
                years--;

            }
            // Borrowing a year: start month 5 and end month 3 of the next year give -2 + 12 = 10
            // months, and years drops from 1 to 0.
            if(endYear!= startYear && endMonth!= startMonth)
            {
                months = months+12;
                years--;
            }
        }
    }

    public void computeYears(){

        years = endYear-startYear;

    }

    public void setEndDate(int y,int m,int d){

        endYear = y;
        endMonth = m;
        endDay = d;

    }

    public String formatDifference()
    {
        // format years/months/days

        return (""+years+"/"+months+"/"+days);

    }

    public void setStartDate(int y,int m,int d)
    {
        this.startYear=y;
        startMonth = m;
        startDay = d;
    }
}
