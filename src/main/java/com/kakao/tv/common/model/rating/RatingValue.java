/*
 * Groups seven rating categories (subject, dialogue, imitation, sexual, drug, fear, violence),
 * each holding one RatingGrade. All fields are final and set once in the constructor. Nothing
 * checks for null, so any category may be absent.
 */
package com.kakao.tv.common.model.rating;

public final class RatingValue {
  private final RatingGrade dialogue;
  private final RatingGrade drug;
  private final RatingGrade fear;
  private final RatingGrade imitation;
  private final RatingGrade sexual;
  private final RatingGrade subject;
  private final RatingGrade violence;

  /**
   * The parameter order differs from the field order. All seven parameters share one type, so a
   * swapped argument compiles and passes without notice.
   */
  public RatingValue(RatingGrade subject, RatingGrade dialogue, RatingGrade imitation,
      RatingGrade sexual, RatingGrade drug, RatingGrade fear, RatingGrade violence) {
    this.subject = subject;
    this.dialogue = dialogue;
    this.imitation = imitation;
    this.sexual = sexual;
    this.drug = drug;
    this.fear = fear;
    this.violence = violence;
  }

  public final RatingGrade getDialogue() {
    return this.dialogue;
  }

  public final RatingGrade getDrug() {
    return this.drug;
  }

  public final RatingGrade getFear() {
    return this.fear;
  }

  public final RatingGrade getImitation() {
    return this.imitation;
  }

  public final RatingGrade getSexual() {
    return this.sexual;
  }

  public final RatingGrade getSubject() {
    return this.subject;
  }

  public final RatingGrade getViolence() {
    return this.violence;
  }
}
