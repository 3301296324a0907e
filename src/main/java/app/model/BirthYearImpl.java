/*
 * Stores the year returned by BirthYear, and equality and hash depend on that year alone. The
 * constructor checks nothing, so the 1900-to-current range holds only for instances built by
 * BirthYear.Companion.create.
 */
package app.model;

final class BirthYearImpl implements BirthYear {
    private final int year;

    public BirthYearImpl(int year) {

        this.year = year;
    }


    @Override
    public int getValue() {
         return year;
    }

    @Override
    public boolean equals(Object o) {

        if(this== o) return true;
        {
            if (!(o instanceof BirthYearImpl)) return false;

            final BirthYearImpl other = (BirthYearImpl) (o);

            if (year != other.year) return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(year);

        return result;


    }

    @Override
    public String toString() {
        return "BirthYearImpl(value=" + year + ')';


    }
}
