package api;

/** Error body of a failed API call; BookSummaryActivity.showErrorResponse parses it and reads nothing. */
public class ErrorResponse {
}
