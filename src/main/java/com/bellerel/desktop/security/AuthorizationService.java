package com.bellerel.desktop.security;

import com.bellerel.desktop.webservice.HttpService;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Permission checks the server makes for the operators logged in on a workstation.
 */
public class AuthorizationService {
    private static final Logger logger = LoggerFactory.getLogger(AuthorizationService.class);
    private final HttpService restClient = HttpService.getInstance();

    private static AuthorizationService instance;

    public static AuthorizationService getInstance() {
        if (instance == null) {
            instance = new AuthorizationService();
        }
        return instance;
    }

    private AuthorizationService() {

    }

    /**
     * Whether an operator logged in on the workstation may choose a stop cause that needs a stop
     * master. The server answers "true" or "false".
     */
    public boolean isStopMaster(int workstationId) throws IOException {
        String response = restClient.get("panel/workstation/isStopMaster/" + workstationId);
        logger.info("AuthorizationService | isStopMaster | workstationId {} response {}", workstationId, response);
        return Boolean.parseBoolean(response == null ? null : response.trim());
    }
}
