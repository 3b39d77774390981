/*
 * App-wide constants: server response messages, page sizes and sort orders as strings, type and
 * task-status codes, option numbers and a dialog width. Most fields are public static but not
 * final, so any code can reassign them. dialogWidth is computed once, when the class is first
 * used, as 70% of the screen width in pixels; for example, 1080 px gives 756. That first use
 * therefore needs AppContextHolder's context to be ready, and the value does not follow later
 * changes to the screen size.
 */
package app.android.qluework.polisi110.common.constants;

import app.android.qluework.polisi110.common.AppContextHolder;

public class AppConstants {

    //Response messages
    public static String successMessage = "success";
    public static String failMessage = "fail";
    public static String expiredTokenMessage = "Expired Token";
    public static String invalidTokenMessage = "Invalid token";
    public static String incorrectCredentialsMessage = "Incorrect email or password";
    public static String loginThrottledMessage = "Please wait before another login attempt";
    public static String invalidPermissionMessage = "Invalid permission";
    public static String userNotActivatedMessage = "User is not activated.";
    public static String invalidOldPasswordMessage = "Invalid Old Password";

    //Pagination and sort order
    public static String firstValue = "first_value";
    /**
     * Page sizes are strings, presumably so they can be sent straight as request parameters.
     */
    public static String pageSizeSmall = "10";
    public static String pageSizeLarge = "20";
    public static String sortAscending = "asc";
    public static String sortDescending = "dsc";
    /**
     * The sort order both lists start with (MainViewModel.displayName): newest first.
     */
    public static String defaultDisplayName = sortDescending;

    //Types
    public static String internalType = "internal";
    public static String externalType = "polisiku_external";
    public static String humanType = "human";
    public static String allType = "all";

    //Task status
    public static String waitStatus = "wait";
    public static String processStatus = "process";
    public static String completeStatus = "complete";

    //Option value
    public static final Integer optionOne = 1;
    public static final Integer optionTwo = 2;
    public static final Integer optionThree = 3;

    //70% of the screen width
    public static Integer dialogWidth = (int) (AppContextHolder.getContext2().getResources().getDisplayMetrics().widthPixels * 0.70);

}
