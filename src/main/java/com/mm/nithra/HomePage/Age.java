package com.mm.nithra.HomePage;

/** An age in whole years; its text is the number of years, as the booking form shows it. */
public class Age {

    private final int years;

    public Age(int years) {
        this.years = years;
    }

    @Override
    public String toString() {
        return String.valueOf(years);
    }
}
