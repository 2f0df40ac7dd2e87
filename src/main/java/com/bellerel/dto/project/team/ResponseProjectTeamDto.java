/*
 * Response form of the team bean, inheriting every field and method unchanged.
 */
package com.bellerel.dto.project.team;

public class ResponseProjectTeamDto extends ProjectTeamDto {
}
