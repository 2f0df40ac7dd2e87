/*
 * Declares no fields or methods of its own, so instances carry no state.
 */
package com.bellerel.dto.scrap.question.answer;

public class RequestScrapCauseQuestionAnswerFilterDto {
}
