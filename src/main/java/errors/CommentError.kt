package errors

/**
 * An error body of the comment service (AlexError, AuthError), carried by CommentException.
 */
interface CommentError
