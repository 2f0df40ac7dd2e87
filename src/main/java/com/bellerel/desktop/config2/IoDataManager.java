/*
 * Loads or creates the NewIO data record for this workstation through IODataWebService and keeps
 * it in one shared instance. The constructor reads the stored id and data bits from AppSettings.
 * It then asks the service for the record by id and workstation, then by workstation alone, and
 * finally creates one; an id that is found or created is written back to the settings. An
 * IOException during this asks the user to retry, and declining closes the application. Callers
 * read the record with getIODto, take a detached copy with getNewIODataDetail and replace it with
 * updateIoData.
 */
package com.bellerel.desktop.config2;

import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.io.RequestNewIODto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import javax.swing.JOptionPane;

public class IoDataManager {
    Logger logger = LoggerFactory.getLogger(IoDataManager.class);
    private String portname = "";
    private int dataBits = 8;
    private int ioDataId;
    private NewIODataDto ioData = null;
    /**
     * Keyed by workstation id; updateIoData writes an entry only for a key that is already
     * present.
     */
    private HashMap<Integer, NewIODataDto> ioDataByWorkstation  = new HashMap<>();
    private static IoDataManager instance;

    private IoDataManager()
    {
        boolean canInit=false;
        // Each failed pass shows the dialog again, so the loop ends only on success or when the
        // user declines.
        while (!canInit){
            canInit=tryInitialize();
            if(!canInit){
                // ask the user to retry; any other answer closes the application
                String msg=AppContext.getInstance().getMessage("error_occurred_io_server_setting");
                String msgAppWillBeClosed=AppContext.getInstance().getMessage("app_will_closed");
                int answ=MessageDialogs.showConfirmDialog(null,msg, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
                // A result of 0 is the yes answer (JOptionPane.YES_OPTION), so only yes loops
                // back; the return leaves the fields as the failed pass left them.
                if (answ!=0){
                    MessageDialogs.showMessage(null, msgAppWillBeClosed, JOptionPane.INFORMATION_MESSAGE, (DialogCallback)null);
                    AppContext.getInstance().getMainFrame().exitApplication();
                    return;
                }
            }
        }
    }



    /**
     * Only IOException from the service calls becomes false; a NumberFormatException from parsing
     * the settings leaves the constructor uncaught.
     */
    private boolean tryInitialize(){
        boolean result;
        try {
            loadSettings();
            initParameters();
            result=true;
        }catch (IOException e){
            result=false;
        }
        return result;
    }

    public static IoDataManager getInstance()
    {
        if(instance == null)
        {
            instance = new IoDataManager();
        }
        return instance;
    }

    private void loadSettings()
    {
        // A missing setting gives "0", which makes initParameters skip the lookup by id.
        this.ioDataId=Integer.parseInt(AppSettings.getInstance().getSetting("newio.IODataId", "0"));
        this.dataBits = Integer.parseInt(AppSettings.getInstance().getSetting("comport.newio.dataBits", "8"));
    }

    private void initParameters() throws IOException{
        AppContext appContext = AppContext.getInstance();
        logger.info("initParameters-1...ioDataId {}", ioDataId);
        int workStationId= appContext.getWorkstationId();
        // For example, a stored id of 12 first asks for record 12 at this workstation, while a
        // stored 0 goes straight to the workstation-only request.
        if (ioDataId > 0)
        {
            RequestNewIODto rq=new RequestNewIODto();
            rq.setWorkstationId(workStationId);
            rq.setIoDataId(ioDataId);
            ioData= IODataWebService.getInstance().getNewIO(rq);
            logger.info("initParameters-2...ioDataId {} workstationId {} IODataDto {} ", ioDataId, workStationId, ioData);
        }
        // Also reached when the lookup by id returns null, so a stale stored id falls back to the
        // workstation's record; this request carries no id.
        if(ioData==null) {
            RequestNewIODto rq=new RequestNewIODto();
            rq.setWorkstationId(workStationId);
            ioData = IODataWebService.getInstance().getNewIO(rq );
            logger.info("initParameters-3...ioDataId {} workstationId {} IODataDto {} ", ioDataId, workStationId, ioData);
            if(ioData != null){
                // Stores the found id so the next start can ask for it directly.
                setIoDataId(ioData.getIODataId());
                logger.info("initParameters-4 IF...ioDataId {} workstationId {} IODataDto {} ", ioDataId, workStationId, ioData);
            }
            else{
                ioData = createIoData(workStationId);
                logger.info("initParameters-5 ELSE...initialize ... ioDataId {} workstationId {} ", ioDataId, workStationId);
            }
        }
    }
    /**
     * Registers a new record with the service and puts the returned id on both the record and the
     * settings; it assigns the ioData field as well as returning it.
     */
    private NewIODataDto createIoData(int workStationId) throws IOException {
        ioData = new NewIODataDto().createNewIoData(workStationId);
        int ioDataId=IODataWebService.getInstance().createNewIO(ioData);
        ioData.setIODataId(ioDataId);
        setIoDataId(ioDataId);
        return ioData;
    }


    public String getPortname() {
        return portname;
    }
    public void setPortname(String portname) {
        this.portname = portname;
    }
    public int getDataBits() {
        return dataBits;
    }
    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }
    /**
     * The field changes first; a failed save is only logged, so the in-memory id can then differ
     * from the stored one.
     */
    public void setIoDataId(int iODataId)
    {
        this.ioDataId = iODataId;
        try
        {
            AppSettings.getInstance().setSetting(
                    "newio.IODataId", String.valueOf(iODataId));
        }catch(Exception ex){
            logger.error(
                    "setIoDataId iODataId {}", iODataId, ex);
        }
    }

    /**
     * Copies by writing ioData to JSON and reading it back, so changes to the result leave ioData
     * untouched; a Jackson IOException yields an empty NewIODataDto.
     */
    public NewIODataDto getNewIODataDetail(){
        NewIODataDto dto;
        ObjectMapper mapper = new ObjectMapper();
        try {
            dto = mapper.readValue(mapper.writeValueAsString(this.ioData), NewIODataDto.class);
        } catch (IOException e) {
            dto =new NewIODataDto();
            logger.error(" error occurred while cloning object ioDto");
        }
        return dto;
    }

    /**
     * Both branches end with ioData holding pIODto.
     */
    public void updateIoData(NewIODataDto pIODto){
        if (ioDataByWorkstation.containsKey(pIODto.getWorkstationId()))
        {
            ioDataByWorkstation.put(pIODto.getWorkstationId(), pIODto);
            ioData = ioDataByWorkstation.get(pIODto.getWorkstationId());
        }
        else
        {
            ioData = pIODto;
        }
    }

    /**
     * Returns the shared instance itself, not a copy.
     */
    public NewIODataDto getIODto(){
        return ioData;
    }
}
