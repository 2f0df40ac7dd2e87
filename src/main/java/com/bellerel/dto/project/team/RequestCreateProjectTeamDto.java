/*
 * Create-request form of the team bean, inheriting every field and method unchanged.
 */
package com.bellerel.dto.project.team;

public class RequestCreateProjectTeamDto  extends ProjectTeamDto{
	
}
