/*
 * Inherits all of its fields from ScrapCauseQuestionDto and adds none of its own.
 */
package com.bellerel.dto.scrap.question;

public class RequestCreateScrapCauseQuestionDto extends ScrapCauseQuestionDto {

}
