/*
 * Defines string codes as public static final constants, grouped by blank lines, with no methods
 * or state. Each value is spelled exactly like its field name, casing included, so text matches a
 * constant only under an exact, case-sensitive comparison such as String.equals. Because they are
 * compile-time constants, javac copies the literals into every class that uses them, so changing a
 * value takes effect only after those classes are recompiled.
 */
package com.kakao.playball.common;

public class KlimtErrorConstants {

    public static final String NullPointer = "NullPointer";
    public static final String Unknown = "Unknown";
    public static final String InvalidOperation = "InvalidOperation";

    public static final String NeedLogin = "NeedLogin";
    public static final String NeedChannel = "NeedChannel";
    public static final String NeedPassword = "NeedPassword";
    public static final String NeedJoin = "NeedJoin";
    public static final String NeedAuth18 = "NeedAuth18";
    public static final String NeedAuth19 = "NeedAuth19";
    public static final String AgeLimited18 = "AgeLimited18";
    public static final String AgeLimited19 = "AgeLimited19";
    public static final String NeedAuthLive19 = "NeedAuthLive19";
    public static final String AgeLimitedLive19 = "AgeLimitedLive19";

    public static final String Need19Login = "Need19Login";
    public static final String NeedAuth = "NeedAuth";
    public static final String Unauthorized = "Unauthorized";
    /**
     * The value keeps an upper-case V, so the text InvalidDeviceId is a different string and would
     * not equal it under String.equals.
     */
    public static final String InValidDeviceId = "InValidDeviceId";

    public static final String UserNameAlreadyExists = "UserNameAlreadyExists";
    public static final String UserNameTooShort = "UserNameTooShort";
    public static final String UserNameTooLong = "UserNameTooLong";
    public static final String UserNameNotClean = "UserNameNotClean";
    public static final String PasswordIncorrect = "PasswordIncorrect";
    public static final String NotExistTalkUser = "NotExistTalkUser";

    /**
     * NotFoundItem and the plain NotFound code further down are separate strings, so equality with
     * one never matches the other, although NotFoundItem.startsWith(NotFound) is true.
     */
    public static final String NotFoundItem = "NotFoundItem";
    public static final String NotFoundPlusCookies = "NotFoundPlusCookies";
    public static final String NotEnoughCookies = "NotEnoughCookies";

    public static final String AlreadyReceived = "AlreadyReceived";
    public static final String LiveFinished = "LiveFinished";

    public static final String IncorrectDepositor = "IncorrectDepositor";
    public static final String PlusFriendServer = "PlusFriendServer";

    public static final String RightViolations = "RightViolations";
    public static final String FileUploadFailed = "FileUploadFailed";
    public static final String NotOpenClipOrLive = "NotOpenClipOrLive";
    public static final String EncodingNotCompleted = "EncodingNotCompleted";
    public static final String FailedEncoding = "FailedEncoding";

    public static final String AlreadyCanceled = "AlreadyCanceled";
    public static final String CheckingSystem = "CheckingSystem";
    public static final String GeoBlocked = "GeoBlocked";
    /**
     * A prefix test such as code.startsWith(Violation) matches Violation itself and the five
     * counted Violation codes below, but not NoViolation, whose text only ends with that word.
     */
    public static final String NoViolation = "NoViolation";
    public static final String Violation = "Violation";
    public static final String Violation1Times = "Violation1Times";
    /**
     * Only the second count is split into separate Vod and Live codes, while counts 1, 3 and 4
     * have one code each, so logic keyed on the count has to accept both two-times codes.
     */
    public static final String Violation2TimesVod = "Violation2TimesVod";
    public static final String Violation2TimesLive = "Violation2TimesLive";
    public static final String Violation3Times = "Violation3Times";
    public static final String Violation4Times = "Violation4Times";
    public static final String VideoCopyright = "VideoCopyright";   //Video 저작권 입니다.
    public static final String AudioCopyright = "AudioCopyright";
    public static final String NoOwnership = "NoOwnership";
    public static final String Forbidden = "Forbidden";

    public static final String NotFound = "NotFound";

    /**
     * DuplicateKey, DuplicatedLike and Duplicated are three distinct strings;
     * startsWith(Duplicated) matches DuplicatedLike and Duplicated but not DuplicateKey, whose
     * next letter is K rather than d.
     */
    public static final String DuplicateKey = "DuplicateKey";

    public static final String ExceedPdDonationOfDay = "ExceedPdDonationOfDay";     // PD 선물하기 일 한도 초과
    public static final String ExceedPdDonationOfMonth = "ExceedPdDonationOfMonth"; // PD 선물하기 월 한도 초과
    public static final String ExceedPdDonationOfYear = "ExceedPdDonationOfYear"; // PD 선물하기 년 한도 초과

    public static final String ExceedTotalDonationOfDay = "ExceedTotalDonationOfDay";   // 채널 총합 선물하기 일 한도 초과
    public static final String ExceedTotalDonationOfMonth = "ExceedTotalDonationOfMonth"; // 채널 총합 선물하기 월 한도 초과
    public static final String ExceedTotalDonationOfYear = "ExceedTotalDonationOfYear"; // 채널 총합 선물하기 년 한도 초과
    public static final String ExceedDonationOnetime = "ExceedDonationOnetime"; // 일반 후원 1회 한도 초과
    public static final String InValidTarget = "InValidTarget";                     // 잘못된 Target으로 선물하기
    public static final String DuplicatedLike = "DuplicatedLike";                     // 이미 좋아요를 했습니다.
    public static final String Duplicated = "Duplicated";
    public static final String DenyByOwner = "DenyByOwner";
}
