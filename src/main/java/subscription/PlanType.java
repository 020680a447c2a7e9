/*
 * Lists three plans, each with an icon name compared with product IDs and an index into the offers
 * list.
 */
package subscription;

public enum PlanType {
    /**
     * Indexes do not follow declaration order: MonthlyNew is 0, WeeklyNew 1 and YearlyNew 2,
     * matching positions in SubscriptionViewModel.offers.
     */
    MonthlyNew("img_monthly", 0),
    YearlyNew("img_yearly", 2),
    WeeklyNew("img_weekly", 1);

    public final String iconName;
    public final int index;

    PlanType(String iconName, int index) {
        this.iconName = iconName;
        this.index = index;
    }
}
